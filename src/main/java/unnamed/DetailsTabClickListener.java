/*
 * Switches the detail page to tab 0 on click; it holds only the page it acts on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class DetailsTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailPage;

    public DetailsTabClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onClick(View v) {
        detailPage.setTab(0);
    }
}
