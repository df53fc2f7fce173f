/*
 * Shows the load-error dialog with the exception's message, posted to the UI handler by
 * LoadHtmlTask. The retry button starts the load again, and the finish button closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CommodityDetailPageView;

final class ErrorDialogRunnable implements Runnable {
    public final void run() {
      // Any exception while building or showing the dialog is printed and not rethrown, so the
      // posted runnable cannot break the handler's thread.
      try { new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.view)).setIcon(
          R.drawable.icon).setTitle(R.string.app_name).setMessage(
          this.error.getMessage()).setPositiveButton(R.string.alert_retry_btn, new RetryClickListener(this))
        .setNegativeButton(R.string.alert_finish_btn, new CommodityErrorCancelListener(this)).show(); } catch ( Exception e ) 
        { e.printStackTrace(); }
    }

    ErrorDialogRunnable(LoadHtmlTask task, Exception error)
    {
      this.task = task;
      this.error = error;
    }

    final LoadHtmlTask task;
    private Exception error;
}
