/*
 * Hands the detail view's current page data to its activity again when refresh is called.
 */
package unnamed;

import cn.zhui.client3440073.view.CommodityDetailPageView;

public final class ViewRefreshAction implements Refreshable {

	public ViewRefreshAction(CommodityDetailPageView paramCommodityDetailPageView) {
		this.view = paramCommodityDetailPageView;
	}

	@Override
	public final void refresh() {
		CommodityDetailPageView.getActivity(view).applyPageData(CommodityDetailPageView.getPageData(view));
	}
	private CommodityDetailPageView view;
}
