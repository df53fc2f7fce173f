/*
 * Merges a freshly loaded page into the grid view's accumulated lists and rebinds the grid. A
 * reset empties both lists first, so a new filter starts from scratch. The header is built on the
 * first fill and updated afterwards. Feed items take precedence over image items, and each page is
 * appended to the matching list. Page 1 installs a new adapter, while later pages point the
 * existing adapter at the grown list. It then clears the loading flag, hands the page data to the
 * activity and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGridView;

import java.util.Iterator;

public final class GridDataRefresher implements Runnable {

	public GridDataRefresher(CListGridView view) {
		this.gridView = view;
	}

	private CListGridView gridView;

	@Override
	public final void run() {
		if (CListGridView.isReset(this.gridView)) {
			CListGridView.getFeedItems(this.gridView).clear();
			CListGridView.getImageItems(this.gridView).clear();
		}

		// The check runs after a possible reset, so a reset page rebuilds the header instead of
		// updating it.
		if ((CListGridView.getFeedItems(this.gridView).size() > 0)
				|| (CListGridView.getImageItems(this.gridView).size() > 0))
			CListGridView.updateHeader(this.gridView, CListGridView.getPageData(this.gridView).categories);
		else
			this.gridView.initHeader(CListGridView.getPageData(this.gridView).categories);

		if (CListGridView.getPageData(this.gridView).feedItems.size() > 0) {
			Iterator feedIterator = CListGridView.getPageData(this.gridView).feedItems
					.iterator();
			while (feedIterator.hasNext()) {
				FeedItem feedItem = (FeedItem) feedIterator.next();
				CListGridView.getFeedItems(this.gridView).add(feedItem);
			}
			// later pages reuse the existing adapter
			if (CListGridView.getPage(this.gridView) > 1)
				try {
					// The cast assumes page 1 installed this adapter type. Any exception here is
					// swallowed and the grid keeps showing its old contents.
					GridItemAdapter adapter = (GridItemAdapter) CListGridView
							.getGridView(this.gridView).getAdapter();
					adapter.items = CListGridView.getFeedItems(this.gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception ignored) {
				}
			else
				CListGridView.getGridView(this.gridView).setAdapter(
						new GridItemAdapter(this.gridView, CListGridView
								.getActivity(this.gridView)));
		} else if (CListGridView.getPageData(this.gridView).imageItems.size() > 0) {
			Iterator imageIterator = CListGridView.getPageData(this.gridView).imageItems
					.iterator();
			while (imageIterator.hasNext()) {
				ImageItem imageItem = (ImageItem) imageIterator.next();
				CListGridView.getImageItems(this.gridView).add(imageItem);
			}
			if (CListGridView.getPage(this.gridView) > 1)
				try {
					GridSubItemAdapter adapter = (GridSubItemAdapter) CListGridView
							.getGridView(this.gridView).getAdapter();
					adapter.items = CListGridView.getImageItems(this.gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception ignored) {
				}
			else
				CListGridView.getGridView(this.gridView).setAdapter(
						new GridSubItemAdapter(this.gridView, CListGridView
								.getActivity(this.gridView)));
		}
		// These final steps also run when the page had no feed or image items, so the loading
		// state and the progress dialog are cleared either way.
		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).applyPageData(CListGridView.getPageData(this.gridView));
		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
}
