/*
 * Groups the widgets of the personal center profile header: VIP image, round avatar, name, level,
 * divider, email, phone, edit icon and info layout. The constructor ignores the view passed in, so
 * every field stays null until other code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopPersonalCenterView;

public final class PersonalCenterProfileHolder {
    LayoutImageView vipImage;
    RoundImageView avatar;
    TextView nameText;
    TextView levelText;
    View divider;
    TextView emailText;
    TextView phoneText;
    ImageView editIcon;
    LinearLayout infoLayout;

    PersonalCenterProfileHolder(WeShopPersonalCenterView holdingView) {}
}
