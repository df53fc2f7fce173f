/*
 * Carries out the exit chosen from the HTML mode menu by reporting success, finishing all
 * activities and ending the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3440073.MyApplication;

final class HtmlModeExitListener implements DialogInterface.OnClickListener {
	private HtmlModeMenuClickListener owner;
	
	HtmlModeExitListener(HtmlModeMenuClickListener owner){
		this.owner=owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reaches the activity through the menu listener's setup task and its controller.
		this.owner.task.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        // The process stops here, so nothing after the dialog click runs.
        System.exit(0);
	}
}
