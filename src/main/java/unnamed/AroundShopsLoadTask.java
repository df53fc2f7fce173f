/*
 * Fetches one page of nearby shops on a background thread started by the list's listeners. It
 * marks the view as loading, requests the current page of ten shops for the chosen area and
 * keyword, and copies the page index and count from a successful result. It then appends the
 * returned shops on the UI thread before calling postResult. If the request throws, the loading
 * flag is cleared and a network error message is shown instead.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundShopsLoadTask implements Runnable {
    private WeShopAroundView aroundView;
    
    
    public AroundShopsLoadTask(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }
    
    public final void run() {
        // The flag is set first, so the scroll listener will not start a second load meanwhile.
        WeShopAroundView.setLoading(this.aroundView, true);
        try {
            if (WeShopAroundView.getArea(this.aroundView) != null) {
                String linkUrl = WeShopAroundView.getActionItem(this.aroundView).linkUrl;
                WeShopAroundView.setShopResult(this.aroundView, ApiClient.getShopList(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getArea(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView),
                WeShopAroundView.getCurrentPage(this.aroundView), 10));
            } else {
                String linkUrl = WeShopAroundView.getActionItem(this.aroundView).linkUrl;
                // With no area chosen, area id 0 is sent.
                WeShopAroundView.setShopResult(this.aroundView, ApiClient.getShopList(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView),
                WeShopAroundView.getCurrentPage(this.aroundView), 10));
            }
            if (WeShopAroundView.getShopResult(this.aroundView).status.success) {
                // The server's page index and count replace the local ones, which the scroll
                // listener compares before asking for more.
                WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getShopResult(this.aroundView).pageInfo.pageIndex);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getShopResult(this.aroundView).pageInfo.pageCount);
                if (WeShopAroundView.getShopResult(this.aroundView) != null && WeShopAroundView.getShopResult(this.aroundView).shops.size() > 0) {
                    // Appended on the UI thread, where the list's adapter reads the shops.
                    ShopSearchResult result = WeShopAroundView.getShopResult(this.aroundView);
                    WeShopAroundView.getActivity(this.aroundView).runOnUiThread(() -> {
                        for (int i = 0; i < result.shops.size(); i++)
                            WeShopAroundView.getShops(this.aroundView).add(result.shops.get(i));
                    });
                }
            }
            // Reached on both a successful and a refused status; only an exception skips it.
            WeShopAroundView.postResult(this.aroundView);
        } catch (Exception e) {
            // If the request throws, the loading flag is cleared and the error is shown.
            e.printStackTrace();
            WeShopAroundView.setLoading(this.aroundView, false);
            WeShopAroundView.getActivity(this.aroundView).runOnUiThread(() -> WeShopAroundView.showMessage(this.aroundView,
                    WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getActivity(this.aroundView).getString(R.string.network_error)));
        }
    }
}
