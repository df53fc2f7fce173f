/*
 * Loads the next page of the list once scrolling brings the last item into view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListView;

public final class ListScrollListener implements ScrollStateListener {
	private CListView listView;

	public ListScrollListener(CListView view) {
		this.listView = view;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// only act once the last item becomes visible at a new position
		if ((visibleCount >= totalCount)
				|| (firstVisible + visibleCount != totalCount)
				|| (firstVisible == CListView.getLastPosition(this.listView))) {
			return;
		}

		// Recording the position keeps repeated callbacks at the same spot from starting another
		// load. For example, 10 first, 5 visible and 15 total triggers once. The footer shows
		// while the thread runs.
		CListView.setLastPosition(this.listView, firstVisible);
		if ((CListView.getPage(this.listView) < CListView.getPageCount(this.listView))
				&& (!CListView.isLoading(this.listView))) {
			CListView.setReset(this.listView, false);
			CListView.nextPage(this.listView);
			CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
			new Thread(CListView.getLoader(this.listView)).start();
		}
	}
}
