/*
 * Groups the widgets of one personal center entry row so the code that fills the row can reach
 * them; the constructor ignores its argument, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

public final class PersonalCenterEntryHolder {
    LinearLayout headerLayout;
    LinearLayout itemLayout;
    ImageView iconImage;
    TextView titleText;
    TextView subtitleText;
    ImageView arrowImage;
    TextView countText;
    TextView badgeText;

    PersonalCenterEntryHolder(WeShopPersonalCenterView holdingView) {}
}
