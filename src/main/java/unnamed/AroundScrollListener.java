/*
 * Reacts to scrolling of the shop list in two ways. Once scrolling has begun, it hides the search
 * cursor and restores the hint and icon on an empty box. When the last row comes into view, it
 * requests the next page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollStateListener {
    private WeShopAroundView aroundView;
    
    
    public AroundScrollListener(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }
    
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());
        // A positive scroll state is taken as the list moving.
        if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
                WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
                WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
            }
        }
        // Load the next page once the end of the list is reached
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastVisibleIndex(this.aroundView)) {
            // This is recorded before the page checks, so the same bottom position never triggers
            // twice. For example, 20 rows with 8 visible and the first at 12 gives 12 + 8 = 20 and
            // triggers once, and later calls with the first still at 12 are skipped.
            WeShopAroundView.setLastVisibleIndex(this.aroundView, firstVisibleItem);
            // Once the current page reaches the page count, or while a load is running, nothing
            // starts.
            if (WeShopAroundView.getCurrentPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView) && !WeShopAroundView.isLoading(this.aroundView)) {
                WeShopAroundView.setFirstLoad(this.aroundView, false);
                WeShopAroundView.nextPage(this.aroundView);
                new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
            }
        }
    }
}
