/*
 * Shows an alert on the detail page with the exception's message and two buttons: retry, which
 * starts the page's load runnable again, and finish, which closes the activity.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeiboDetailPageView;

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
            (new android.app.AlertDialog.Builder(WeiboDetailPageView.getActivity(task.detailView))).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(error.getMessage()).setPositiveButton(R.string.alert_retry_btn, new WeiboErrorRetryListener(this)).setNegativeButton(R.string.alert_finish_btn, new WeiboErrorExitListener(this)).show();
            // Returns once the dialog is shown; the catch below is reached only if building or
            // showing it throws.
            return;
        }
        catch(Exception exception)
        {
            // If the dialog cannot be built or shown, the error is only logged and nothing is
            // displayed.
            exception.printStackTrace();
        }
    }

    final WeiboDetailHtmlLoadTask task;
    private Exception error;
}
