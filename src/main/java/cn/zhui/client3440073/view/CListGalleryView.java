/*
 * Lays out a row of category tabs above a Gallery that takes the rest of the height. init puts a
 * GalleryHandler, a GalleryLoadTask and a loading dialog into the inherited ListPageView state,
 * registers refresh and reload callbacks with the activity and starts the first load with reload.
 * A loaded page reaches the views through notifyLoaded, which posts to the handler so the load
 * thread never touches views; a failed load ends in showResultDialog. Gallery items are sized from
 * the screen width.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryReloadCallback;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A carousel of goods cards or big pictures under category tabs; reaching its last item loads the
 * next page, tapping a picture shows the list it stands for.
 */
public class CListGalleryView extends ListPageView
{
    private GridView tabs;
    private Gallery gallery;

    public CListGalleryView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        // The handler is set before reload, so the load's later notifyLoaded post has a target.
        handler = new GalleryHandler(this);
        loadTask = new GalleryLoadTask(this);
        loadingDialog = LoadingDialog.create(activity);
        tabs = new GridView(activity);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gallery = new Gallery(activity);
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        activity.setPage(new GalleryRefreshCallback(this), new GalleryReloadCallback(this));
        reload(this);
    }

    public void bindCategories(ArrayList<ActionItem> categories)
    {
        // Math.max keeps at least one column: an empty list still gives 1 column, while 4
        // categories give 4 equal columns in one row.
        tabs.setNumColumns(Math.max(1, categories.size()));
        tabs.setAdapter(new GalleryTextAdapter(this, categories));
    }

    public static void updateCategories(CListGalleryView view, ArrayList<ActionItem> categories)
    {
        ((BaseAdapter) view.tabs.getAdapter()).notifyDataSetChanged();
    }

    /** A failed page: its message, with its actions, Retry (unless hidden) and Close. */
    public void showResultDialog(BaseActivity activity, LoadResult status)
    {
        // Clearing loading first lets a later load start, such as a Retry picked in this dialog.
        loading = false;
        CharSequence[] items = choices(status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(status.message)
                .setItems(items, new GalleryItemClickListener(this, status, activity, items)).show();
    }

    public static Gallery getGallery(CListGalleryView view)
    {
        return view.gallery;
    }

    public static int getItemWidth(CListGalleryView view)
    {
        return view.activity.screenWidth;
    }

    public static int getItemHeight(CListGalleryView view)
    {
        // Items keep a 4:3 shape: a 720-pixel-wide screen gives items 720 wide and 540 high.
        return view.activity.screenWidth * 3 / 4;
    }

    /** Shows the page loaded last; callable from any thread. */
    public static void notifyLoaded(CListGalleryView view)
    {
        view.handler.post(() -> {
            // The selection listener is rebuilt with the current data before the update, so
            // selections see the page just loaded.
            view.gallery.setOnItemSelectedListener(new GalleryItemSelectListener(view, view.data));
            new GalleryUpdateTask(view).run();
        });
    }
}
