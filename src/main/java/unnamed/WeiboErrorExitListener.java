/*
 * Finish button of the detail error alert: it closes the detail page's activity, reaching it
 * through the dialog runnable and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeiboDetailPageView;

final class WeiboErrorExitListener
    implements android.content.DialogInterface.OnClickListener
{

    WeiboErrorExitListener(WeiboErrorDialogRunnable errordialogrunnable)
    {
        dialogRunnable = errordialogrunnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        WeiboDetailPageView.getActivity(dialogRunnable.task.detailView).finish();
    }

    private WeiboErrorDialogRunnable dialogRunnable;
}
