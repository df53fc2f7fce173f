/*
 * Grid adapter for the evaluation's pictures. getView builds a new square ImageView, a quarter of
 * the screen wide, for every position and ignores convertView. The last element of the list is
 * always drawn as the add tile, not as a picture, so the list must hold that placeholder. Other
 * tiles load by imageId and stay faint until their uploadState reaches 100.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The evaluation's chosen pictures, faint until uploaded; the last tile picks more.
 */
public final class PicSelectAdapter extends BaseAdapter
{
    private final WeShopEvaluationView view;
    private final ArrayList<AlbumImage> pics;

    public PicSelectAdapter(WeShopEvaluationView view, ArrayList<AlbumImage> pics)
    {
        this.view = view;
        this.pics = pics;
    }

    public int getCount()
    {
        return pics.size();
    }

    public Object getItem(int position)
    {
        return pics.get(position);
    }

    public AlbumImage getPic(int position)
    {
        return pics.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        BaseActivity activity = WeShopEvaluationView.getActivity(view);
        ImageView image = new ImageView(activity);
        // With a screen width of 1080 pixels, each tile is 270 by 270.
        image.setLayoutParams(new AbsListView.LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position == pics.size() - 1)
        {
            image.setImageResource(R.drawable.pictures_no);
            image.setOnClickListener(new AddPicClickListener(view));
            return image;
        }
        // PicUploadTask sets 100 after a successful upload; any other state draws the tile at 40%
        // opacity.
        image.setAlpha(getPic(position).uploadState == 100 ? 1f : 0.4f);
        activity.imageLoader.loadImage(activity, getPic(position).imageId, image, null, 0, 0, null, 5);
        return image;
    }
}
