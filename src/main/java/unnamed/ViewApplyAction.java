/*
 * Starts loading the detail view into its activity when the action is applied.
 */
package unnamed;

import cn.zhui.client3440073.view.CommodityDetailPageView;

public final class ViewApplyAction implements Applicable {

	public ViewApplyAction(CommodityDetailPageView paramCommodityDetailPageView) {
		this.view = paramCommodityDetailPageView;
	}

	@Override
	public final void apply() {
		CommodityDetailPageView.startLoading(this.view, CommodityDetailPageView.getActivity(this.view));
	}
	private CommodityDetailPageView view;
}
