/*
 * Shows FeedItems as half-screen-wide grid cells. Each cell is a vertical LinearLayout holding a
 * MyGridImageView above a TextView; the activity's ImageLoader fills the picture and the item
 * title fills the text. The caller owns the list and adds pages to it, and update applies the page
 * data to the activity and redraws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.component.MyGridImageView;

import java.util.ArrayList;

/**
 * The cells of a CListGridImgTxtView: a square picture over its title; a tap opens the item's
 * action.
 */
public final class ImageTextAdapter extends BaseAdapter
{
    private final BaseActivity activity;
    private final ArrayList<FeedItem> items;

    public ImageTextAdapter(BaseActivity activity, ArrayList<FeedItem> items)
    {
        this.activity = activity;
        // The list is kept by reference, so items the caller appends show up after the next
        // update.
        this.items = items;
    }

    /** Shows the cells of the pages loaded, and the last page's title and menu. */
    public void update(GalleryData data)
    {
        activity.applyPageData(data);
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Cells are half the screen wide, and the picture is requested square at that size. On a
        // 720 px screen that is 360 x 360.
        int size = activity.screenWidth / 2;
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null)
        {
            cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, AbsListView.LayoutParams.WRAP_CONTENT));
            // Child order matters: getView reads the picture at index 0 and the title at index 1,
            // on recycled cells too.
            cell.addView(new MyGridImageView(activity, true));
            cell.addView(new TextView(activity));
        }
        final FeedItem item = items.get(position);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size),
                (ImageView) cell.getChildAt(0), activity.defaultImage, size, size, null, 0);
        ((TextView) cell.getChildAt(1)).setText(item.title);
        // The listener is replaced on every bind, so a recycled cell opens its current item. An
        // item without a default action does nothing when tapped.
        cell.setOnClickListener(v -> {
            if (item.defaultAction() != null)
                ActionDispatcher.dispatch(activity, item.defaultAction(), null);
        });
        return cell;
    }
}
