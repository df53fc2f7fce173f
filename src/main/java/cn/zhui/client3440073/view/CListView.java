package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FeedListAdapter;
import unnamed.GalleryData;
import unnamed.ListActivityResultListener;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListScrollListener;
import unnamed.MainLaunchClickListener;

import org.json.JSONObject;

/**
 * A list of items that open their actions, a page more at its end; a long press removes an item.
 * Opened by a type-261 item, it loads again when a screen it opened returns.
 */
public class CListView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem item;
    private GalleryData data = new GalleryData(new JSONObject());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loader = this::load;
    private FeedListAdapter adapter;
    private View listLayout;
    private View emptyLayout;
    private View footerView;
    private int page = 1;
    private int lastPosition = -1;
    private boolean loading;
    private boolean reset = true;

    public CListView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.clist_view, this);
        listLayout = findViewById(R.id.list_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        footerView = findViewById(R.id.list_footer);
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new FeedListAdapter(this, activity);
        list.setAdapter(adapter);
        list.setOnScrollListener(new ListScrollListener(this));
        findViewById(R.id.home).setOnClickListener(new MainLaunchClickListener(this));
        activity.resultListeners.add(new ListActivityResultListener(this, item));
        activity.setPage(new ListRefreshCallback(this), new ListReloadCallback(this));
        loadData(this, activity);
    }

    private void load()
    {
        loading = true;
        GalleryData loaded = null;
        try
        {
            loaded = ApiClient.loadPage(activity, item, "", page, 0, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final GalleryData result = loaded;
        handler.post(() -> show(result));
    }

    private void show(GalleryData result)
    {
        loading = false;
        footerView.setVisibility(GONE);
        if (result == null || !result.status.success)
        {
            ActionDispatcher.showAlertDialog(activity, result == null ? activity.getString(R.string.network_error)
                    : result.status.message, result == null ? null : result.status);
            return;
        }
        data = result;
        if (reset)
            adapter.items.clear();
        adapter.items.addAll(result.feedItems);
        adapter.notifyDataSetChanged();
        listLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        activity.applyPageData(result);
    }

    public static BaseActivity getActivity(CListView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(CListView view)
    {
        return view.item;
    }

    public static GalleryData getData(CListView view)
    {
        return view.data;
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

    public static Runnable getLoader(CListView view)
    {
        return view.loader;
    }

    public static int getLastPosition(CListView view)
    {
        return view.lastPosition;
    }

    public static void setLastPosition(CListView view, int position)
    {
        view.lastPosition = position;
    }

    public static int getPage(CListView view)
    {
        return view.page;
    }

    public static int getPageCount(CListView view)
    {
        return view.data.pageInfo.pageCount;
    }

    public static boolean isLoading(CListView view)
    {
        return view.loading;
    }

    public static void setReset(CListView view, boolean reset)
    {
        view.reset = reset;
    }

    public static void nextPage(CListView view)
    {
        view.page++;
    }

    /** Loads the first page again; callable from any thread. */
    public static void loadData(CListView view, BaseActivity activity)
    {
        view.page = 1;
        view.reset = true;
        view.lastPosition = -1;
        new Thread(view.loader).start();
    }
}
