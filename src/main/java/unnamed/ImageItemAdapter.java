/*
 * Shows ImageItems as full-width ImageViews in a CListFullView. Each row is screenWidth by
 * screenWidth/2, ApiClient builds the picture URL for that size, and the activity's shared
 * ImageLoader fills the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.view.CListFullView;

import java.util.ArrayList;

/**
 * The picture rows of a CListFullView, as wide as the screen and half as high.
 */
public final class ImageItemAdapter extends BaseAdapter
{
    private final BaseActivity activity;
    /**
     * Held as a raw list and cast to ImageItem per row, so every element must be an ImageItem; an
     * ImageListFooter qualifies.
     */
    ArrayList items;

    public ImageItemAdapter(CListFullView listView, BaseActivity activity, LayoutInflater inflater, ArrayList items)
    {
        this.activity = activity;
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
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        int w = activity.screenWidth;
        ImageView image = (ImageView) convertView;
        // Layout and scale type are set only on a new view, because a recycled convertView already
        // has them. On a 1080 px wide screen a row is 1080 x 540.
        if (image == null)
        {
            image = new ImageView(activity);
            image.setLayoutParams(new AbsListView.LayoutParams(w, w / 2));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String url = ApiClient.getImageUrl(activity, ((ImageItem) items.get(position)).imageUrl, w, w / 2);
        activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, w, w / 2, null, 0);
        return image;
    }
}
