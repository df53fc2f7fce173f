/*
 * Negative-button handler of the grid error dialog: it finishes the activity hosting the grid
 * whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.CListGridView;

final class ErrorDialogExitListener implements
		DialogInterface.OnClickListener {

	private GridErrorDialog parent;

	ErrorDialogExitListener(GridErrorDialog parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(this.parent.loader.gridView).finish();
	}
}
