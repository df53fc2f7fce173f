package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopCartView;

/**
 * Caches one cart row's child views so they are looked up once per inflated row.
 */
public final class WeShopCartHolder {
    ImageView icon;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    ImageView thumbImage;
    TextView titleText;
    TextView priceText;
    TextView addressText;
    TextView distanceText;
    TextView statusText;
    TextView extraText;
    TextView countText;
    
    
    /**
     * The parent view argument is not stored.
     */
    WeShopCartHolder(WeShopCartView parentview) {
    }
}
