/*
 * Adapts a list of ThumbnailInfo to thumbnail rows. getView reuses or inflates a row, asks the
 * activity's image loader for a 96 dip square picture (with the default image in its place) and
 * sets the name. setItems only replaces the list and does not refresh the rows itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * The rows of a shop's items: picture and name.
 */
public final class ShopListAdapter extends BaseAdapter
{
    private final BaseActivity activity;
    private ArrayList<ThumbnailInfo> items;

    /**
     * The view argument is not kept.
     */
    public ShopListAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList<ThumbnailInfo> items)
    {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(ArrayList<ThumbnailInfo> items)
    {
        this.items = items;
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.thumbnail_item, parent, false);
        ThumbnailInfo item = items.get(position);
        // The same pixel size goes into the server image URL and into the loader's target width
        // and height.
        int size = DensityUtil.dipToPx(activity, 96);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size),
                (ImageView) view.findViewById(R.id.thumbnail), activity.defaultImage, size, size, null, 0);
        ((TextView) view.findViewById(R.id.name)).setText(item.name);
        return view;
    }
}
