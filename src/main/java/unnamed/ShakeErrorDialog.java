/*
 * Shows an alert that shaking failed, with one finish button whose listener receives this
 * runnable. Errors while building or showing it are printed instead of thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {
	public ShakeErrorDialog(CShakeView view) {
		this.view = view;
	}

	private CShakeView view;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.view))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setMessage(R.string.shake_failed)
					.setNegativeButton(R.string.alert_finish_btn, new ShakeErrorDialogListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
