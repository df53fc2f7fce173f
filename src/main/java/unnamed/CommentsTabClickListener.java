/*
 * A click listener bound to one WeShopDetailPageView; every click asks that page to show tab 1,
 * and it holds no other state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class CommentsTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public CommentsTabClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    /**
     * Selects tab 1 of the detail page. PicturesTabClickListener selects tab 2.
     */
    @Override
    public final void onClick(View view) {
        this.detailView.setTab(1);
    }
}
