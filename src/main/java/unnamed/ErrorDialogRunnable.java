package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.view.CommodityDetailPageView;

/**
 * Shows the load exception's message with a retry button and a cancel button. Any failure while
 * building the dialog is only printed.
 */
final class ErrorDialogRunnable implements Runnable {
    public final void run() {
      try { new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.view)).setIcon(
          2130837672).setTitle(2131165224).setMessage(
          this.error.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this))
        .setNegativeButton(2131165225, new CommodityErrorCancelListener(this)).show(); } catch ( Exception e ) 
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
