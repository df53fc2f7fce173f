/*
 * Restarts the grid under a filter. It sets page 1, puts the tapped item's id in the request and
 * sets the reset flag, so earlier items are cleared. It then shows progress and loads on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListGridView;

final class GridSubItemClickListener implements View.OnClickListener {

	private ImageItem item;
	private GridSubItemAdapter adapter;

	GridSubItemClickListener(GridSubItemAdapter adapter,
			ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setPage(this.adapter.gridView, 1);
		CListGridView.getRequest(this.adapter.gridView).filterId = this.item.id;
		CListGridView.setReset(this.adapter.gridView, true);
		CListGridView.getProgressDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoader(this.adapter.gridView)).start();
	}
}
