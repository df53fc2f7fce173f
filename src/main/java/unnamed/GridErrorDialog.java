package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.view.CListGridView;

/**
 * Error dialog for a failed grid load. The positive button retries and the negative button
 * finishes the activity.
 */
final class GridErrorDialog implements Runnable {
	
	final GridLoadTask loader;

	GridErrorDialog(GridLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	private Exception error;

	@Override
	public final void run() {
		// Failures while building or showing the dialog are swallowed, and nothing is shown.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.gridView))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new GridErrorRetryListener(this))
					.setNegativeButton(2131165225,
							new ErrorDialogExitListener(this)).show();
			return;
		} catch (Exception ignored) {
			return;
		}
	}
}
