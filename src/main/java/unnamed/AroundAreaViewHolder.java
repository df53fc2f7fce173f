/*
 * Holds an area row's name view, which AroundAreaAdapter fills in; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundAreaViewHolder {
    TextView nameText;
    
    public AroundAreaViewHolder(WeShopAroundView aroundview) {
    }
}
