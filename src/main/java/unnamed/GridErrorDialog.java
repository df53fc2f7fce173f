/*
 * Shows an alert with the load exception's message and offers retry or finish. Its loader field
 * lets both button listeners reach the grid view. Any exception while building or showing the
 * dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListGridView;

final class GridErrorDialog implements Runnable {
	
	final GridLoadTask loader;

	GridErrorDialog(GridLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	private Exception error;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.gridView))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.alert_retry_btn,
							new GridErrorRetryListener(this))
					.setNegativeButton(R.string.alert_finish_btn,
							new ErrorDialogExitListener(this)).show();
			return;
		} catch (Exception ignored) {
			return;
		}
	}
}
