/*
 * A plain holder for the views of one cart row. Its public fields hold the icon, two layout
 * sections, a thumbnail and seven text views, and the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopCartView;

public final class WeShopCartHolder {
    public ImageView icon;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public ImageView thumbImage;
    public TextView titleText;
    public TextView priceText;
    public TextView addressText;
    public TextView distanceText;
    public TextView statusText;
    public TextView extraText;
    public TextView countText;
    
    
    public WeShopCartHolder(WeShopCartView parentview) {
    }
}
