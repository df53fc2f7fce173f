package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopFriendDynamicView;

/**
 * Row view cache for WeShopFriendDynamicView. Unlike the compact holder, it carries a
 * LayoutImageView instead of a count TextView.
 */
public final class FriendDynamicHolder {
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView title;
    TextView content;
    LinearLayout imagesContainer;
    LinearLayout commentContainer;
    ImageView icon;
    LayoutImageView images;

    FriendDynamicHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
