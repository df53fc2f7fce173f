/*
 * Handles the retry button of PersonLoadErrorDialog. It starts the page's load runnable on a new
 * thread and then shows the progress dialog; the module retry path does these in the opposite
 * order.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.PersonDetailPageView;

final class PersonErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonLoadErrorDialog dialog;

    PersonErrorRetryListener(PersonLoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(PersonDetailPageView.getLoadRunnable(this.dialog.task.view)).start();
        PersonDetailPageView.getProgressDialog(this.dialog.task.view).show();
    }
}
