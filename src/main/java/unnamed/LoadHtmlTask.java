/*
 * Loads the detail page off the UI thread, guarded by the view's loading flag. It fetches page
 * data through ApiClient.loadPage using the view's ActionItem and stores the result on the view.
 * It then either posts a PostResultRunnable when the status is a failure, or calls setUI with the
 * HTML and dismisses the progress dialog. Any exception clears the flag, dismisses progress and
 * posts an ErrorDialogRunnable that offers a retry.
 */
package unnamed;

import cn.zhui.client3440073.view.CommodityDetailPageView;

public final class LoadHtmlTask implements Runnable {
    public final void run() {
    	// Starting the task while a load is already running returns at once and does nothing.
    	if(!CommodityDetailPageView.isLoading(this.view)){
    		CommodityDetailPageView.setLoading(this.view, true);
    		ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                CommodityDetailPageView.setPageData(this.view,ApiClient.loadPage(CommodityDetailPageView.getActivity(this.view),
                    CommodityDetailPageView.getActionItem(this.view).zid, CommodityDetailPageView.getActionItem(this.view).actionId, "", CommodityDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.view),
                    true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (!CommodityDetailPageView.getPageData(this.view).status.success) {
                  // The failed status is shown through the UI handler, since this code runs on a
                  // background thread.
                  CommodityDetailPageView.getUiHandler(this.view).post(new PostResultRunnable(this, CommodityDetailPageView.getPageData(this.view).status));
                } else {
                	// 执行页面展示的handler
                	this.view.setUI(CommodityDetailPageView.getActivity(this.view),CommodityDetailPageView.getPageData(this.view).html);
                	CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception e) {
            	// The flag is cleared first so that a retry from the error dialog can pass the
            	// guard above.
            	CommodityDetailPageView.setLoading(this.view, false);
            	CommodityDetailPageView.getProgressDialog(this.view).dismiss();
            	CommodityDetailPageView.getUiHandler(this.view).post(new ErrorDialogRunnable(this, e));
            }  
    	}
    }

	public LoadHtmlTask(CommodityDetailPageView commodityDetailPageView) {
		this.view = commodityDetailPageView;
	}
    
	final CommodityDetailPageView view;
}
