package cn.zhui.client3440073.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.FullListLoadListener;
import unnamed.FullListLoadTask;
import unnamed.FullListScrollListener;
import unnamed.FullListUpdateTask;
import unnamed.FullRefreshListener;
import unnamed.LoadResult;

/**
 * A list of feed rows or picture rows filling the screen; scrolling to its end shows the loading
 * footer and loads the next page.
 */
public class CListFullView extends ListPageView
{
    private ListView listView;
    private TextView loadingView;

    public CListFullView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        loadTask = new FullListLoadTask(this);
        listView = new ListView(activity);
        listView.setOnScrollListener(new FullListScrollListener(this));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadingView = new TextView(activity);
        loadingView.setText(R.string.loading);
        loadingView.setVisibility(GONE);
        addView(loadingView);
        activity.setPage(new FullListLoadListener(this), new FullRefreshListener(this));
        reload(this);
    }

    /** A failed page: the loading is over. */
    public void showResult(LoadResult status)
    {
        loading = false;
        loadingView.setVisibility(GONE);
    }

    public static LayoutInflater getInflater(CListFullView view)
    {
        return view.activity.getLayoutInflater();
    }

    public static ListView getListView(CListFullView view)
    {
        return view.listView;
    }

    public static View getLoadingView(CListFullView view)
    {
        return view.loadingView;
    }

    /** Shows the page loaded last; callable from any thread. */
    public static void showContent(CListFullView view)
    {
        view.handler.post(new FullListUpdateTask(view));
    }

    /** Shows the title and menu of the page shown. */
    public static void refreshFooter(CListFullView view)
    {
        view.activity.applyPageData(view.data);
    }
}
