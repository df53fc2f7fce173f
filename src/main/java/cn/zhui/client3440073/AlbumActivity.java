/*
 * Sizes the viewer to the screen and hands itself to AlbumLayout, which gets it both as context
 * and as owner. The static getters and setters read and store the picture list, gallery, page
 * counter and adapter on the activity for code that holds only the activity.
 */
package cn.zhui.client3440073;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client3440073.component.LayoutRelative;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

/**
 * The full-screen picture viewer: the pictures of the "piclist" extra in a gallery with a "k/N"
 * counter.
 */
public class AlbumActivity extends BaseActivity
{
    /**
     * Set in onCreate to the display's full width and height in pixels.
     */
    public int imageWidth;
    public int imageHeight;
    /** The view whose touches the menu may use; only while the first picture shows. */
    public LayoutRelative touchableView;
    private String[] picList;
    private Gallery gallery;
    private TextView pageTextView;
    private AlbumAdapter galleryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        imageHeight = getResources().getDisplayMetrics().heightPixels;
        // Starts as the content area inherited from BaseActivity.
        touchableView = contentLayout;
        // AlbumLayout is added after the size fields and touchableView are set, so it can read
        // them while it builds.
        contentLayout.addView(new AlbumLayout(this, this));
    }

    /**
     * Static accessors in place of instance methods; each reads or writes one private field of the
     * given activity.
     */
    public static String[] getPicList(AlbumActivity activity)
    {
        return activity.picList;
    }

    public static void setPicList(AlbumActivity activity, String[] list)
    {
        activity.picList = list;
    }

    public static Gallery getGallery(AlbumActivity activity)
    {
        return activity.gallery;
    }

    public static void setGallery(AlbumActivity activity, Gallery gallery)
    {
        activity.gallery = gallery;
    }

    public static TextView getPageTextView(AlbumActivity activity)
    {
        return activity.pageTextView;
    }

    public static void setPageTextView(AlbumActivity activity, TextView view)
    {
        activity.pageTextView = view;
    }

    public static AlbumAdapter getGalleryAdapter(AlbumActivity activity)
    {
        return activity.galleryAdapter;
    }

    public static void setGalleryAdapter(AlbumActivity activity, AlbumAdapter adapter)
    {
        activity.galleryAdapter = adapter;
    }
}
