/*
 * Groups the child views of one row in the comment list; the fields are package-private and set by
 * other code.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.view.WeShopCommentListView;

public final class CommentViewHolder {
    ImageView replyIcon;
    TextView timeText;
    ImageView avatar;
    TextView content;
    TextView name;
    ImageView picTwo;
    TextView nameTwo;
    LinearLayout layoutBar;
    TextView countText;
    LayoutImageView imageGrid;

    /**
     * The list view argument is not stored, and every field starts null.
     */
    CommentViewHolder(WeShopCommentListView view) {
    }
}
