/*
 * Retry button of the detail error alert: it starts the page's load runnable on a new thread and
 * shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeiboDetailPageView;

final class WeiboErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    WeiboErrorRetryListener(WeiboErrorDialogRunnable errordialogrunnable)
    {
        dialogRunnable = errordialogrunnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(WeiboDetailPageView.getLoadRunnable(dialogRunnable.task.detailView))).start();
        // The dialog is shown after the thread starts, so it appears while the reload runs in the
        // background.
        WeiboDetailPageView.getProgressDialog(dialogRunnable.task.detailView).show();
    }

    private WeiboErrorDialogRunnable dialogRunnable;
}
