/*
 * Builds a list page from the clist_view layout: a ListView backed by a FeedListAdapter over the
 * inherited feedItems, an empty layout, a footer and a home button. init registers a scroll
 * listener for paging, a result listener on the activity for screens this page opens, and the
 * refresh and reload callbacks, then starts the first load with reload. show is run with each
 * loaded page: it hides the footer, refreshes the adapter, puts the list in place of the empty
 * layout and passes the page data to the activity.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.FeedListAdapter;
import unnamed.ListActivityResultListener;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListScrollListener;
import unnamed.MainLaunchClickListener;

/**
 * A list of items that open their actions, a page more at its end; a long press removes an item.
 * Opened by a type-261 item, it loads again when a screen it opened returns.
 */
public class CListView extends ListPageView
{
    private FeedListAdapter adapter;
    private View listLayout;
    private View emptyLayout;
    private View footerView;

    public CListView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its ids.
        inflate(activity, R.layout.clist_view, this);
        listLayout = findViewById(R.id.list_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        footerView = findViewById(R.id.list_footer);
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new FeedListAdapter(this, activity, feedItems);
        list.setAdapter(adapter);
        list.setOnScrollListener(new ListScrollListener(this));
        findViewById(R.id.home).setOnClickListener(new MainLaunchClickListener(this));
        // Added to the activity's resultListeners with this page's item, so results from screens
        // started here reach this listener.
        activity.resultListeners.add(new ListActivityResultListener(this, item));
        activity.setPage(new ListRefreshCallback(this), new ListReloadCallback(this));
        reload(this);
    }

    @Override
    protected void show()
    {
        footerView.setVisibility(GONE);
        adapter.notifyDataSetChanged();
        listLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        activity.applyPageData(data);
    }

    public static FeedListAdapter getListAdapter(CListView view)
    {
        return view.adapter;
    }

    public static View getListLayout(CListView view)
    {
        return view.listLayout;
    }

    public static View getEmptyLayout(CListView view)
    {
        return view.emptyLayout;
    }

    public static View getFooterView(CListView view)
    {
        return view.footerView;
    }
}
