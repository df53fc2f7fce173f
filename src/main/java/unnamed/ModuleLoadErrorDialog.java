package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ModulePageView;

/**
 * Shows the message of a failed module page load, with retry and finish buttons.
 * ModulePageLoadRunnable posts it to the error handler.
 */
final class ModuleLoadErrorDialog implements Runnable {
	/**
	 * Read by ErrorRetryListener and ErrorFinishListener to reach the page view.
	 */
	final ModulePageLoadRunnable task;
	private Exception exception;

	ModuleLoadErrorDialog(ModulePageLoadRunnable task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(
				ModulePageView.getContext(this.task.view))
				.setIcon(R.drawable.icon)
				.setTitle(R.string.app_name)
				.setMessage(this.exception.getMessage())
				.setPositiveButton(R.string.alert_retry_btn,
						new ErrorRetryListener(this))
				.setNegativeButton(R.string.alert_finish_btn,
						new ErrorFinishListener(this)).show();
	}
}
