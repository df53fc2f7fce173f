/*
 * Closes the module page's screen by calling finish() on its context when the user picks the
 * finish button in ModuleLoadErrorDialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.ModulePageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	private ModuleLoadErrorDialog dialog;

	ErrorFinishListener(ModuleLoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getContext(this.dialog.task.view).finish();
	}
}
