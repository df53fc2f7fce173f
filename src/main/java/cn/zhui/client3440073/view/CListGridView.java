package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.GridDataRefresher;
import unnamed.GridItemClickListener;
import unnamed.GridLoadTask;
import unnamed.GridTabAdapter;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ScrollStateListener;

import java.util.ArrayList;

/**
 * A grid of square cells under category tabs: a goods cell opens its item, a picture cell shows
 * the items it stands for.
 */
public class CListGridView extends ListPageView
{
    private GridView header;
    private GridView grid;

    public CListGridView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        loadTask = new GridLoadTask(this);
        loadingDialog = LoadingDialog.create(activity);
        header = new GridView(activity);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setOnScrollListener((ScrollStateListener) (first, visible, total) -> {
            // Reaching the last cell appends the next page while there is one.
            if (visible < total && first + visible == total && page < data.pageInfo.pageCount && !loading)
            {
                loading = true;
                reset = false;
                page++;
                new Thread(loadTask).start();
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        reload(this);
    }

    public void initHeader(ArrayList<ActionItem> tabs)
    {
        header.setNumColumns(Math.max(1, tabs.size()));
        header.setAdapter(new GridTabAdapter(this, tabs));
    }

    public static void updateHeader(CListGridView view, ArrayList<ActionItem> tabs)
    {
        ((BaseAdapter) view.header.getAdapter()).notifyDataSetChanged();
    }

    /** A failed page: its message, with its actions, Retry (unless hidden) and Close. */
    public void showStatus(BaseActivity activity, LoadResult status)
    {
        loading = false;
        loadingDialog.dismiss();
        CharSequence[] items = choices(status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(status.message)
                .setItems(items, new GridItemClickListener(this, status, activity, items)).show();
    }

    public static GridView getGridView(CListGridView view)
    {
        return view.grid;
    }

    public static int getItemSize(CListGridView view)
    {
        return view.activity.screenWidth / 3;
    }

    /** Shows the page loaded last; callable from any thread. */
    public static void showPageData(CListGridView view)
    {
        view.handler.post(new GridDataRefresher(view));
    }
}
