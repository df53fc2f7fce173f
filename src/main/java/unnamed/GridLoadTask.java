/*
 * Background loader for the grid. It marks loading, fetches the current request and page into the
 * view's page data, and clears the pending flag. A failed status is posted to the main thread for
 * display, and success goes to showPageData. Any exception dismisses progress, clears loading and
 * posts a retry dialog.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGridView;

public final class GridLoadTask implements Runnable {

	final CListGridView gridView;

	public GridLoadTask(CListGridView view) {
		this.gridView = view;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(this.gridView, true);
		try {
			CListGridView.setPageData(this.gridView, ApiClient.loadPage(
					CListGridView.getActivity(this.gridView),
					CListGridView.getRequest(this.gridView), "",
					CListGridView.getPage(this.gridView), 0,
					CListGridView.getExtraParams(this.gridView)));
			CListGridView.setPending(this.gridView, false);
			if (!CListGridView.getPageData(this.gridView).status.success) {
				CListGridView
						.getHandler(this.gridView)
						.post(
								new GridLoadFailureRunnable(this,
										CListGridView.getPageData(this.gridView).status,
										CListGridView
												.getPageData(this.gridView).status.message));
				return;
			}
			CListGridView.showPageData(this.gridView);
			return;
		} catch (Exception e) {
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);
			CListGridView.getHandler(this.gridView).post(new GridErrorDialog(this, e));
		}
	}
}
