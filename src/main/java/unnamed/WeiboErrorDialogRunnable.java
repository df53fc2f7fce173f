package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

/**
 * Offers retry (positive) or exit (negative) after a failed detail load. show() can throw once the
 * activity's window is gone, and that is only logged.
 */
final class WeiboErrorDialogRunnable
    implements Runnable
{

    WeiboErrorDialogRunnable(WeiboDetailHtmlLoadTask weibodetailhtmlloadtask, Exception exception)
    {
        task = weibodetailhtmlloadtask;
        error = exception;
    }

    @Override
    public final void run()
    {
        try
        {
            (new android.app.AlertDialog.Builder(WeiboDetailPageView.getActivity(task.detailView))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new WeiboErrorRetryListener(this)).setNegativeButton(0x7f070029, new WeiboErrorExitListener(this)).show();
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final WeiboDetailHtmlLoadTask task;
    private Exception error;
}
