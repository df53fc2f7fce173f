/*
 * Fills a scroll view with the friend dynamics. setData puts one vertical LinearLayout inside and
 * adds one inflated row per entry, in list order. Rows without a picture are tagged with a compact
 * holder that shows the comment count; the others get a full holder and a 150 dp square picture.
 * Every row loads a 40 dp avatar and sets its name and time.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.RoundImageView;

import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.DynamicList;
import unnamed.FriendDynamicCompactHolder;
import unnamed.FriendDynamicHolder;
import unnamed.PersonEntry;

/**
 * The friend dynamics: one row an entry, with its picture when it has one, else compact with its
 * link card's title and text and its comment count.
 */
public class WeShopFriendDynamicView extends ScrollView
{
    public WeShopFriendDynamicView(Context context)
    {
        super(context);
    }

    public void setData(BaseActivity activity, DynamicList list)
    {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so setData can run once per view; a second
        // call adds a second child and throws IllegalStateException.
        addView(rows);
        for (PersonEntry entry : list.items)
        {
            // Inflating with rows as parent but not attached gives the row layout params from
            // rows; it is added at the end of the loop, once filled.
            View row = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, rows, false);
            RoundImageView avatar = row.findViewById(R.id.dynamic_avatar);
            TextView name = row.findViewById(R.id.dynamic_name);
            TextView time = row.findViewById(R.id.dynamic_time);
            TextView title = row.findViewById(R.id.dynamic_title);
            TextView content = row.findViewById(R.id.dynamic_content);
            // An empty picture string picks the compact row.
            if (entry.picture.equals(""))
            {
                FriendDynamicCompactHolder holder = new FriendDynamicCompactHolder(this);
                holder.count = row.findViewById(R.id.dynamic_count);
                holder.count.setText(entry.commentCount);
                // The count is made visible only here, for compact rows.
                holder.count.setVisibility(View.VISIBLE);
                holder.title = title;
                holder.content = content;
                row.setTag(holder);
            }
            else
            {
                FriendDynamicHolder holder = new FriendDynamicHolder(this);
                holder.images = row.findViewById(R.id.dynamic_images);
                // The same pixel size sets both the image view and the size asked for in the image
                // URL.
                int size = DensityUtil.dipToPx(activity, 150);
                ImageView picture = new ImageView(activity);
                holder.images.addView(picture, new LinearLayout.LayoutParams(size, size));
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.picture, size, size), picture,
                        activity.defaultImage, size, size, null, 0);
                row.setTag(holder);
            }
            // The avatar URL likewise asks for the avatar view's own size.
            int size = DensityUtil.dipToPx(activity, 40);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.headPic, size, size), avatar,
                    activity.defaultImage, size, size, null, 0);
            name.setText(entry.name);
            time.setText(entry.time);
            // Entries without a link card keep the title and text views as the layout left them.
            if (entry.link != null)
            {
                title.setText(entry.link.title);
                content.setText(entry.link.description);
            }
            rows.addView(row);
        }
    }
}
