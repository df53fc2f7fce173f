/*
 * Shows an alert with the load exception's message on the thread it is posted to. Its retry button
 * reruns the gallery load and its finish button closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListGalleryView;

final class GalleryErrorDialogRunnable implements Runnable {
	/**
	 * outer: package-visible so both button listeners can reach the gallery view through the load
	 * task.
	 */
	final GalleryLoadTask outer;
	private Exception error;
	
    GalleryErrorDialogRunnable(GalleryLoadTask o, Exception e) {
        super();
        outer = o;
        error = e;
    }

	@Override
	public final void run() {

        // Any exception while building or showing the dialog is ignored, and no alert appears.
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(outer.view)).setIcon(R.drawable.icon)
                .setTitle(R.string.app_name).setMessage(error.getMessage())
                .setPositiveButton(R.string.alert_retry_btn, new ErrorDialogRetryListener(this))
                .setNegativeButton(R.string.alert_finish_btn,
                        new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
        }
	}
	
}
