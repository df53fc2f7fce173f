/*
 * Plain holder for the views of one row. The constructor ignores its argument, so every field is
 * null until it is assigned, and an images view takes the place of the compact holder's count
 * text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
    public RoundImageView avatar;
    public TextView name;
    public TextView time;
    public TextView title;
    public TextView content;
    public LinearLayout imagesContainer;
    public LinearLayout commentContainer;
    public ImageView icon;
    public LayoutImageView images;

    public FriendDynamicHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
