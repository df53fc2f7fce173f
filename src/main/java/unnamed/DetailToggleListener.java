/*
 * Handles clicks on the detail page's toggle. A collapsed page is expanded: the panel is shown,
 * the arrow is turned and an animation task runs. Otherwise a purchase action for the chosen SKU
 * and count is dispatched, but only for a logged-in user.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class DetailToggleListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public DetailToggleListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    /**
     * 1. In case the detail view is collapsed, expand the detail view; otherwise open the purchase action
     * for the selected SKU and count.<br>
     * 2. Expand the detail view by animating it.
     */
    @Override
    public final void onClick(View view) {
        if (WeShopDetailPageView.isCollapsed(detailPage)) {
            WeShopDetailPageView.getExpandPanel(detailPage).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices keep the arrow unturned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getArrowView(detailPage).setRotation(180);
            }
            final int duration = 15;
            // The task gets the panel's current height, made non-negative, and the duration value
            // as its two Integer params.
            new ExpandAnimTask(detailPage).execute(new Integer[]{
                    Math.abs(WeShopDetailPageView.getExpandPanel(detailPage).getHeight()),
                    duration});
        } else {
            // When checkLogin returns false, the click does nothing.
            if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(detailPage))) {
                final String prefix = WeShopDetailPageView.getDetailInfo(detailPage).goodsInfo.actionParam;
                // The appendix starts with &, so it extends the prefix's query. For example,
                // prefix "x?id=1" with SKU 5 and count 2 gives "x?id=1&SkuID=5&BuyCount=2".
                final String appendix =
                        "&SkuID=" + WeShopDetailPageView.getSkuId(detailPage) +
                        "&BuyCount=" + WeShopDetailPageView.getCountSelector(detailPage).getValue();
                final String url = prefix + appendix;
                final ActionItem item = new ActionItem();
                item.type = 230;
                item.actionParam = url;
                ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(detailPage),
                        item, null);
            }
        }
    }
}
