/*
 * Shows the message of a failed person page load, with a retry button and an OK button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.PersonDetailPageView;

final class PersonLoadErrorDialog implements Runnable {
    final PersonLoadTask task;
    private Exception exception;

    PersonLoadErrorDialog(PersonLoadTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            // The OK button finishes the activity through PersonErrorFinishListener. Any exception
            // while the dialog is built or shown is printed and swallowed.
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.task.view)).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(this.exception.getMessage()).setPositiveButton(R.string.alert_retry_btn, new PersonErrorRetryListener(this)).setNegativeButton(R.string.alert_ok_btn, new PersonErrorFinishListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
