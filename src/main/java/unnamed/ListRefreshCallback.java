/*
 * A refresh callback that reapplies the list view's current data to its activity without loading
 * again.
 */
package unnamed;

import cn.zhui.client3440073.view.CListView;

public final class ListRefreshCallback implements Refreshable {
	
	
	private CListView view;
	
    public ListRefreshCallback(CListView l) {
        super();
        view = l;
    }

	@Override
	public final void refresh() {
		CListView.getActivity(view).applyPageData(CListView.getData(view));
	}

}
