/*
 * Caches one comment row's views so ReplyAdapter looks them up only when the row is inflated; the
 * constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.component.LayoutImageView;

final class ReplyViewHolder {
    ImageView avatar;
    TextView name;
    ImageView genderIcon;
    TextView subtitle;
    TextView content;
    ImageView replyIcon;
    TextView actionText;
    LayoutImageView images;

    ReplyViewHolder(ReplyAdapter replyAdapter) {
    }
}
