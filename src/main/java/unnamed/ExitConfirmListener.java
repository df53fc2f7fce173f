/*
 * Confirms exiting from the close button's dialog by reporting success, finishing every activity
 * and ending the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3440073.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener{
	private HtmlModeCloseClickListener owner;
	
	ExitConfirmListener(HtmlModeCloseClickListener owner){
		this.owner=owner;
	}
    @Override
    public  final void onClick(DialogInterface dialog, int which) {
		// The result is set before anything is finished, so the caller's activity can still
		// receive it.
		owner.task.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        // Ends the whole process right after all activities are finished.
        System.exit(0);
	}	
}
