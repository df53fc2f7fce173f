/*
 * An apply callback that reloads the list view's data through the list view's activity.
 */
package unnamed;

import cn.zhui.client3440073.view.CListView;

public final class ListReloadCallback implements Applicable {
	
	
	private CListView view;
	
	public ListReloadCallback(CListView l) {
        super();
        view = l;
    }

	@Override
	public final void apply() {
        CListView.loadData(view, CListView.getActivity(view));
	}
	
}
