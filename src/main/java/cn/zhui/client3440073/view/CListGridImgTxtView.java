/*
 * Shows a two-column grid of picture-and-title cells that fills the view, backed by an
 * ImageTextAdapter made over the inherited feedItems list. init registers the grid's scroll
 * listener and the activity's refresh and retry listeners, then starts the first load with reload.
 * Each loaded page reaches the grid through show, which hands the page data to the adapter.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.widget.GridView;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionItem;
import unnamed.GridRefreshListener;
import unnamed.GridRetryListener;
import unnamed.GridScrollListener;
import unnamed.ImageTextAdapter;
import unnamed.LoadingDialog;

/**
 * A grid of pictures with their titles, two a row; scrolling to its end loads the next page.
 */
public class CListGridImgTxtView extends ListPageView
{
    private ImageTextAdapter adapter;

    public CListGridImgTxtView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        loadingDialog = LoadingDialog.create(activity);
        GridView grid = new GridView(activity);
        // Two columns, so each cell takes half the grid's width.
        grid.setNumColumns(2);
        adapter = new ImageTextAdapter(activity, feedItems);
        grid.setAdapter(adapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setPage(new GridRefreshListener(this), new GridRetryListener(this));
        reload(this);
    }

    @Override
    protected void show()
    {
        // The adapter made in init receives each page, so init must have run before the first
        // show.
        adapter.update(data);
    }

    public static ImageTextAdapter getAdapter(CListGridImgTxtView view)
    {
        return view.adapter;
    }
}
