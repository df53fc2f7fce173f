package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.FeedItem;
import unnamed.FullListLoadListener;
import unnamed.FullListLoadTask;
import unnamed.FullListScrollListener;
import unnamed.FullListUpdateTask;
import unnamed.FullRefreshListener;
import unnamed.GalleryData;
import unnamed.ImageItem;
import unnamed.LoadResult;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A list of feed rows or picture rows filling the screen; scrolling to its end shows the loading
 * footer and loads the next page.
 */
public class CListFullView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem item;
    private GalleryData result = new GalleryData(new JSONObject());
    private final ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();
    private final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTask = new FullListLoadTask(this);
    private ListView listView;
    private TextView loadingView;
    private int page = 1;
    private int lastIndex = -1;
    private boolean busy;
    private boolean reset = true;
    private boolean loaded = true;

    public CListFullView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        listView = new ListView(activity);
        listView.setOnScrollListener(new FullListScrollListener(this));
        addView(listView, new LayoutParams(-1, 0, 1));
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
        busy = false;
        loadingView.setVisibility(GONE);
    }

    public static BaseActivity getContext(CListFullView view)
    {
        return view.activity;
    }

    public static LayoutInflater getInflater(CListFullView view)
    {
        return view.activity.getLayoutInflater();
    }

    public static ActionItem getUrl(CListFullView view)
    {
        return view.item;
    }

    public static String getLoadParam(CListFullView view)
    {
        return "";
    }

    public static GalleryData getResult(CListFullView view)
    {
        return view.result;
    }

    public static void setResult(CListFullView view, GalleryData result)
    {
        view.result = result;
    }

    public static ArrayList<FeedItem> getFeedItems(CListFullView view)
    {
        return view.feedItems;
    }

    public static ArrayList<ImageItem> getImageItems(CListFullView view)
    {
        return view.imageItems;
    }

    public static Handler getHandler(CListFullView view)
    {
        return view.handler;
    }

    public static Runnable getLoadTask(CListFullView view)
    {
        return view.loadTask;
    }

    public static ListView getListView(CListFullView view)
    {
        return view.listView;
    }

    public static View getLoadingView(CListFullView view)
    {
        return view.loadingView;
    }

    public static int getLastIndex(CListFullView view)
    {
        return view.lastIndex;
    }

    public static void setLastIndex(CListFullView view, int index)
    {
        view.lastIndex = index;
    }

    public static int getPage(CListFullView view)
    {
        return view.page;
    }

    public static int getPageCount(CListFullView view)
    {
        return view.result.pageInfo.pageCount;
    }

    public static boolean isBusy(CListFullView view)
    {
        return view.busy;
    }

    public static void setBusy(CListFullView view, boolean busy)
    {
        view.busy = busy;
    }

    public static boolean isReset(CListFullView view)
    {
        return view.reset;
    }

    /** False makes the next page add to the rows instead of replacing them. */
    public static void setLoadPending(CListFullView view, boolean reset)
    {
        view.reset = reset;
    }

    public static void setLoaded(CListFullView view, boolean loaded)
    {
        view.loaded = loaded;
    }

    public static void beginLoad(CListFullView view)
    {
        view.page++;
    }

    /** Shows the page loaded last; callable from any thread. */
    public static void showContent(CListFullView view)
    {
        view.handler.post(new FullListUpdateTask(view));
    }

    /** Shows the title and menu of the page shown. */
    public static void refreshFooter(CListFullView view)
    {
        view.activity.applyPageData(view.result);
    }

    /** Loads the first page again. */
    public static void reload(CListFullView view)
    {
        view.page = 1;
        view.reset = true;
        view.lastIndex = -1;
        new Thread(view.loadTask).start();
    }
}
