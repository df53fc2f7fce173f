/*
 * Click listener that switches the product detail page to its pictures tab; it keeps the detail
 * view it is given and calls it on every click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class PicturesTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public PicturesTabClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    /**
     * Selects tab 2 of the detail page. CommentsTabClickListener selects tab 1.
     */
    @Override
    public final void onClick(View v) {
        this.detailView.setTab(2);
    }
}
