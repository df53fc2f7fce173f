/*
 * Loads the detail page's data on whatever thread runs it, using the view's loading flag to keep
 * runs from overlapping; a failed status is posted through the view's handler, success applies the
 * data at the detail position, and an exception posts an error dialog.
 */
package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class WeiboDetailHtmlLoadTask implements Runnable {

	public WeiboDetailHtmlLoadTask(WeiboDetailPageView weiboDetailPageView) {
		this.detailView = weiboDetailPageView;
	}

	/**
	 * Package-private so WeiboDetailPostResultRunnable can reach the view.
	 */
	final WeiboDetailPageView detailView;

	@Override
	public final void run() {
		// A run that starts while the flag is set returns without doing anything.
		if (!WeiboDetailPageView.isLoading(detailView)) {
			WeiboDetailPageView.setLoading(detailView, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setPageData(detailView, ApiClient.loadPage(
						WeiboDetailPageView.getPresenter(detailView),
						WeiboDetailPageView.getRequest(detailView).zid, WeiboDetailPageView.getRequest(detailView).actionId, "",
						WeiboDetailPageView.getRequest(detailView).actionParam, 1, 0, "", "", 200,
						WeiboDetailPageView.getRequest(detailView), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getPageData(detailView).status.success) {
					LoadResult result = WeiboDetailPageView.getPageData(detailView).status;
					WeiboDetailPageView.getHandler(detailView).post(new WeiboDetailPostResultRunnable(this,
							result));
				} else {
					WeiboDetailPageView.applyResult(detailView,
							WeiboDetailPageView.getPresenter(detailView),
							WeiboDetailPageView.getPageData(detailView).detail.position);
					WeiboDetailPageView.setLoading(detailView, false);
					WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				}
			} catch (Exception e) {
				// Any exception thrown while loading or applying clears the flag and dismisses the
				// dialog before the error runnable is posted.
				e.printStackTrace();
				WeiboDetailPageView.setLoading(detailView, false);
				WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				WeiboDetailPageView.getHandler(detailView).post(new WeiboErrorDialogRunnable(this, e));
			}
		}
	}
}
