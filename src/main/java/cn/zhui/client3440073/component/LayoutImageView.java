/*
 * Fills a horizontal LinearLayout with one fixed-size, centre-cropped ImageView per address. The
 * activity's image loader then fetches each picture at that same size.
 */
package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ApiClient;
import unnamed.DensityUtil;

import java.util.List;

/**
 * A row of pictures, such as those of a comment.
 */
public class LayoutImageView extends LinearLayout
{
    public LayoutImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Shows the pictures at these addresses, 64 dp each. */
    public void setImageResource(BaseActivity activity, List<String> urls)
    {
        // Clears the pictures of an earlier call, so a second call replaces the row rather than
        // adding to it.
        removeAllViews();
        // Converts 64 dp to pixels for this screen, and uses that one size for both the view and
        // the requested image.
        int size = DensityUtil.dipToPx(activity, 64);
        for (String url : urls)
        {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size, size), image,
                    activity.defaultImage, size, size, null, 0);
        }
    }
}
