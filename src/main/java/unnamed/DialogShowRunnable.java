/*
 * Runnable that builds a new dialog from the stored builder and shows it every time it runs.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3440073.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {

	public DialogShowRunnable(ContentShowView view,AlertDialog.Builder builder)
	{
		this.builder = builder;
	}
	private AlertDialog.Builder builder;
	@Override
	public final void run() {
		builder.create().show();
	}

}
