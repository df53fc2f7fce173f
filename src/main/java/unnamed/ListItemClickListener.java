/*
 * Tab title click handler: it stores the tapped action item as the grid view's selected action,
 * then asks the view to reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListGridView;

final class ListItemClickListener implements View.OnClickListener {
	private ActionItem item;
	private GridTabAdapter adapter;

	ListItemClickListener(GridTabAdapter adapter,
			ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setSelectedAction(this.adapter.gridView, this.item);
		CListGridView.reload(this.adapter.gridView);
	}
}
