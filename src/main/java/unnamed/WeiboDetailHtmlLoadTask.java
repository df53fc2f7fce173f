package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class WeiboDetailHtmlLoadTask implements Runnable {

	public WeiboDetailHtmlLoadTask(WeiboDetailPageView weiboDetailPageView) {
		this.detailView = weiboDetailPageView;
	}

	final WeiboDetailPageView detailView;

	@Override
	public final void run() {
		// Runs only when no load is in progress. The flag is cleared on success or exception.
		if (!WeiboDetailPageView.isLoading(detailView)) {
			WeiboDetailPageView.setLoading(detailView, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setHtml(detailView, ApiClient.loadPage(
						WeiboDetailPageView.getPresenter(detailView),
						WeiboDetailPageView.getPageData(detailView).zid, WeiboDetailPageView.getPageData(detailView).actionId, "",
						WeiboDetailPageView.getPageData(detailView).actionParam, 1, 0, "", "", 200,
						WeiboDetailPageView.getPageData(detailView), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On an unsuccessful result the flag stays set here and the dialog stays open.
				if (!WeiboDetailPageView.getDataHolder(detailView).status.success) {
					LoadResult result = WeiboDetailPageView.getDataHolder(detailView).status;
					// The failed result is captured now and handled on the handler's thread.
					WeiboDetailPageView.getHandler(detailView).post(new WeiboDetailPostResultRunnable(this,
							result));
				} else {
					WeiboDetailPageView.applyResult(detailView,
							WeiboDetailPageView.getPresenter(detailView),
							WeiboDetailPageView.getDataHolder(detailView).detail.position);
					WeiboDetailPageView.setLoading(detailView, false);
					WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(detailView, false);
				WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				// The flag is cleared and the dialog dismissed before the error is posted.
				WeiboDetailPageView.getHandler(detailView).post(new WeiboErrorDialogRunnable(this, e));
			}
		}
	}
}
