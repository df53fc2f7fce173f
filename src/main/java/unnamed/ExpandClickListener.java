/*
 * Toggles the detail page's expandable panel with an ExpandAnimTask and ignores clicks while an
 * earlier animation is still running. Expanding makes the panel visible first and uses step 15,
 * which ends with a bounce. Collapsing uses step -22 with no bounce. The arrow is turned only on
 * API 11 and later, where setRotation exists.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ExpandClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        if (!WeShopDetailPageView.isAnimating(this.detailView)) {
            if (WeShopDetailPageView.isCollapsed(this.detailView).booleanValue()) {
                WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0f);
                }
                // The panel's current height is the distance. A height of 0 gives no frames, yet
                // the collapsed flag still flips when the task completes.
                new ExpandAnimTask(this.detailView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight())), Integer.valueOf(15)});
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getArrowView(this.detailView).setRotation(360.0f);
            }
            new ExpandAnimTask(this.detailView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight())), Integer.valueOf(-22)});
        }
    }
}
