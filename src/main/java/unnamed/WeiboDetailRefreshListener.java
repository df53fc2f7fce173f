/*
 * Refresh callback that makes the view's presenter apply the page data last stored on the view,
 * without loading anything new.
 */
package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements Refreshable {

	public WeiboDetailRefreshListener(WeiboDetailPageView weiboDetailPageView) {
		this.detailView = weiboDetailPageView;
	}

	private WeiboDetailPageView detailView;

	@Override
	public final void refresh() {
		WeiboDetailPageView.getPresenter(detailView).applyPageData(WeiboDetailPageView.getPageData(detailView));
	}
}
