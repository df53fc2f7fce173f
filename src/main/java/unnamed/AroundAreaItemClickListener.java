/*
 * Handles a tap in the area popup. It stores the tapped area, closes the popup, resets paging to
 * page 1 with an empty shop list, shows the area's name and starts a background load.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundAreaItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;
    
    
    public AroundAreaItemClickListener(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeShopAroundView.setArea(this.aroundView, WeShopAroundView.getAreas(this.aroundView).get(position));
        WeShopAroundView.getAreaPopup().dismiss();
        WeShopAroundView.setCurrentPage(this.aroundView, 1);
        WeShopAroundView.getShops(this.aroundView).clear();
        WeShopAroundView.getAreaText(this.aroundView).setText(WeShopAroundView.getArea(this.aroundView).name);
        // The thread starts last, since the load task reads the area and page set above.
        new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
    }
}
