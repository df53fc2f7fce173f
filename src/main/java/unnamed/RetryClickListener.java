/*
 * Handles the retry button of the load-error dialog by showing the progress dialog again and
 * starting the view's load task on a new thread. The load flag was cleared on error, so the task
 * can pass its guard.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
      CommodityDetailPageView.getProgressDialog(this.parent.task.view).show();
      new Thread(CommodityDetailPageView.getLoadTask(this.parent.task.view)).start();
    }

    RetryClickListener(ErrorDialogRunnable parent)
    {
      this.parent = parent;
    }

    private ErrorDialogRunnable parent;
}
