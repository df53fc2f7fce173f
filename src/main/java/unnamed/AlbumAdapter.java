/*
 * Gallery adapter over an array of image path strings. Each non-empty path is shown in a
 * gallery_item cell whose ImageView is sized to the activity's image width and height. The image
 * is filled through the activity's image loader from a URL built for that same size. The cell's
 * ImageView is kept as the view tag, so a recycled cell is reused without another findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private Context context;
    private ImageView imageView;
    private String[] imagePaths;
    private AlbumActivity activity;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] imgPath)
    {
        super();
        this.activity = activity;
        this.context = context;
        imagePaths = imgPath;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return imagePaths.length;
    }

    public Object getItem(int position)
    {
        return imagePaths[position];
    }

    public long getItemId(int position)
    {
        // Every item reports id 0, so item ids cannot tell positions apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // An empty path skips loading; the view is returned as it was passed in, or a cell without
        // a tag when none was.
        String path = imagePaths[position];
        if (!path.equals(""))
        {
            // A recycled cell without a tag, such as one inflated for an empty path, is inflated
            // again rather than reused.
            if ((convertView == null) || (convertView.getTag() == null))
            {
                convertView = inflater.inflate(R.layout.gallery_item, null);
                imageView = (ImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(imageView);
            }
            else
                imageView = (ImageView) convertView.getTag();
            // The size is set before loading, so the cell matches the dimensions used in the image
            // URL and passed to the loader.
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;
            activity.imageLoader.loadImage(context,
                    ApiClient.getImageUrl(context, path, activity.imageWidth, activity.imageHeight),
                    imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
        }
        else if (convertView == null)
            convertView = inflater.inflate(R.layout.gallery_item, null);
        return convertView;
    }
}
