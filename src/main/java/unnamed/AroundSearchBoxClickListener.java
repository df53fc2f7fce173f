/*
 * On a tap in the search box, shows the cursor and hides the hint and search icon, undoing what
 * the scroll and editor-action listeners set for an empty box.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundSearchBoxClickListener implements View.OnClickListener {
    private WeShopAroundView aroundView;
    
    
    public AroundSearchBoxClickListener(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }

    public final void onClick(View v) {
        WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
        WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
        WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
    }
}
