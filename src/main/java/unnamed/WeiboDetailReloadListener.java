/*
 * Callback whose apply asks the view to reload through its own presenter; it holds no state
 * besides the view.
 */
package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements Applicable {

	public WeiboDetailReloadListener(WeiboDetailPageView weiboDetailPageView) {
		this.detailView = weiboDetailPageView;
	}

	private WeiboDetailPageView detailView;

	@Override
	public final void apply() {
		WeiboDetailPageView.reload(detailView, WeiboDetailPageView.getPresenter(detailView));
	}
}
