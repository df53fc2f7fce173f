package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class WeiboDetailDetailActionListener implements Refreshable {

	public WeiboDetailDetailActionListener(WeiboDetailPageView weiboDetailPageView) {
		this.detailView = weiboDetailPageView;
	}

	private WeiboDetailPageView detailView;

	@Override
	public final void refresh() {
		// Shows the page's held detail data through the page's own presenter.
		WeiboDetailPageView.getPresenter(detailView).applyPageData(WeiboDetailPageView.getDataHolder(detailView));
	}
}
