/*
 * Applies a stored shop result to the list. On success it copies the page index and count when
 * page info is present. On the first call it creates the adapter over the shared shop list and
 * attaches it; on later calls it just notifies the adapter. It then passes the result to the
 * activity and clears the loading flag, while a refused result shows the server's message.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundShopsUpdateTask implements Runnable {
    private WeShopAroundView aroundView;
    
    
    public AroundShopsUpdateTask(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }

    public final void run() {
        ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
        if (WeShopAroundView.getShopResult(this.aroundView).status.success) {
            if (WeShopAroundView.getShopResult(this.aroundView).pageInfo != null) {
                WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getShopResult(this.aroundView).pageInfo.pageIndex);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getShopResult(this.aroundView).pageInfo.pageCount);
            }
            // The adapter keeps a reference to the shop list, so later pages need only a notify.
            if (WeShopAroundView.getAdapter(this.aroundView) == null) {
                // The scroll listener is passed where the adapter takes its list config.
                WeShopAroundView.setAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView),
                WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getListView(this.aroundView)));
                WeShopAroundView.getListView(this.aroundView).setAdapter(WeShopAroundView.getAdapter(this.aroundView));
            } else
                WeShopAroundView.getAdapter(this.aroundView).notifyDataSetChanged();
            WeShopAroundView.getActivity(this.aroundView).applyPageData(WeShopAroundView.getShopResult(this.aroundView));
            WeShopAroundView.setLoading(this.aroundView, false);
        } else
            WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getShopResult(this.aroundView).status.message);
    }
}
