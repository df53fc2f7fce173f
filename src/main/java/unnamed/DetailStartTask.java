/*
 * Starts the detail page's background work each time it is refreshed. A cart count task starts
 * when a cart view exists and the page config enables the cart, and a login check starts when the
 * user is not logged in. Each task is stored on the page before it is started, so the page keeps a
 * reference to the running instance.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class DetailStartTask implements Refreshable {
    private WeShopDetailPageView detailView;
    private PageInfo pageInfo;

    public DetailStartTask(WeShopDetailPageView detailView, PageInfo pageInfo) {
        this.detailView = detailView;
        this.pageInfo = pageInfo;
    }

    @Override
    public final void refresh() {
        // Both conditions must hold: a null cart view skips the count even when showCart is true.
        if (WeShopDetailPageView.getCartView(this.detailView) != null && this.pageInfo.config.showCart) {
            // A new task replaces any task already stored on the page; the null argument and the
            // hideCartBadge flag are passed through as given.
            WeShopDetailPageView.setCartCountTask(this.detailView, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getCartView(this.detailView), null, this.pageInfo.hideCartBadge));
            // executeOnExecutor exists only from API 11, so older versions fall back to execute.
            // Each call here runs on the platform's shared task pool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getCartCountTask(this.detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                WeShopDetailPageView.getCartCountTask(this.detailView).execute(new Void[0]);
            }
        }
        // Reads the application-wide login flag, so a check starts on every refresh while the flag
        // is false.
        if (!MyApplication.isLoggedIn) {
            WeShopDetailPageView.setLoginCheckTask(this.detailView, new LoginCheckTask(WeShopDetailPageView.getActivity(this.detailView)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getLoginCheckTask(this.detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                WeShopDetailPageView.getLoginCheckTask(this.detailView).execute(new Void[0]);
            }
        }
    }
}
