/*
 * Plain holder for the views of one compact row. The constructor ignores its argument, so each
 * field stays null until it is assigned from outside; count replaces the full holder's images
 * view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopFriendDynamicView;

public final class FriendDynamicCompactHolder {
    public RoundImageView avatar;
    public TextView name;
    public TextView time;
    public TextView title;
    public TextView content;
    public LinearLayout imagesContainer;
    public LinearLayout commentContainer;
    public ImageView icon;
    public TextView count;

    public FriendDynamicCompactHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
