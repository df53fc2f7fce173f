package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeiboDetailPageView;

/**
 * Exit finishes the whole activity hosting the page view, not just the dialog.
 */
final class ErrorDialogExitListener2
    implements android.content.DialogInterface.OnClickListener
{

    ErrorDialogExitListener2(ErrorDialogRunnable2 errordialogrunnable)
    {
        dialogRunnable = errordialogrunnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        WeiboDetailPageView.getActivity(dialogRunnable.task.detailView).finish();
    }

    private ErrorDialogRunnable2 dialogRunnable;
}
