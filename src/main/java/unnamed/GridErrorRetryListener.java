/*
 * Positive-button handler of the grid error dialog: it shows the progress dialog again and reruns
 * the grid's loader on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.CListGridView;

final class GridErrorRetryListener implements
		DialogInterface.OnClickListener {

	private GridErrorDialog parent;

	GridErrorRetryListener(GridErrorDialog parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(this.parent.loader.gridView).show();
		new Thread(CListGridView.getLoader(this.parent.loader.gridView)).start();
	}
}
