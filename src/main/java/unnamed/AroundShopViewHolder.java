/*
 * Caches the five views of a shop row, which AroundShopAdapter.buildView fills in; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundShopViewHolder {
    RoundImageView thumbImage;
    TextView badgeText;
    TextView nameText;
    TextView hoursText;
    TextView distanceText;
    
    
    public AroundShopViewHolder(WeShopAroundView aroundview) {
    }
}
