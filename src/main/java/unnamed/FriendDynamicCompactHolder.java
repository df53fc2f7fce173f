package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopFriendDynamicView;

/**
 * Compact row view cache with the same fields as FriendDynamicHolder, but a count TextView
 * replaces the LayoutImageView.
 */
public final class FriendDynamicCompactHolder {
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView title;
    TextView content;
    LinearLayout imagesContainer;
    LinearLayout commentContainer;
    ImageView icon;
    TextView count;

    FriendDynamicCompactHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
