package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.view.CShakeView;

/**
 * Shows a fixed error dialog with one negative button. A failure to show it is only printed.
 */
public final class ShakeErrorDialog implements Runnable {
	public ShakeErrorDialog(CShakeView view) {
		this.view = view;
	}

	private CShakeView view;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.view))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(2131165407)
					.setNegativeButton(2131165225, new ShakeErrorDialogListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
