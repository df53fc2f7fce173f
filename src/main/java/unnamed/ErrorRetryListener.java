/*
 * Handles the retry button of ModuleLoadErrorDialog. It shows the page's progress dialog and then
 * runs the page's load runnable on a new thread, away from the main thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.ModulePageView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private ModuleLoadErrorDialog dialog;

	ErrorRetryListener(ModuleLoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.dialog.task.view).show();
		new Thread(ModulePageView.getLoadRunnable(this.dialog.task.view))
				.start();
	}
}
