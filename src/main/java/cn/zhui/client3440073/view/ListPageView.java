/*
 * Loads one page of a list at a time and keeps what the list screens share. reload resets paging
 * and starts load on a new thread; load asks ApiClient for the page and posts the reply to the
 * main thread. There showLoaded clears the loading state, reports a failure or stores the reply,
 * and then either replaces or extends the item lists before calling show(), which subclasses
 * override. The static accessors read and write the same fields under several names each, and the
 * page-advancing helpers only move the page number without loading.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FeedItem;
import unnamed.GalleryData;
import unnamed.ImageItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the list screens share: the item that opened them (its actionParam names the list), the
 * page loaded last, the items of the pages shown, paging and the loading state. The callers name
 * the same state differently per screen, so most accessors have several names.
 */
public abstract class ListPageView extends LinearLayout
{
    /**
     * Tied to the main looper, so showLoaded and show() run on the UI thread even though load runs
     * on a worker.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    protected BaseActivity activity;
    protected ActionItem item;
    /**
     * Parsed from an empty JSON object, so getPageCount and setSelectedAction read its defaults
     * until a page has loaded.
     */
    protected GalleryData data = new GalleryData(new JSONObject());
    /**
     * Final because the accessors hand out these same lists: callers see every clear and addition
     * that showLoaded makes.
     */
    protected final ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();
    protected final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    protected LoadingDialog loadingDialog;
    protected Runnable loadTask = this::load;
    /**
     * The page number the next load requests; reload sets it to 1 and the increment helpers each
     * add one.
     */
    protected int page = 1;
    /**
     * -1 means no position is recorded; reload puts it back to -1.
     */
    protected int lastIndex = -1;
    /**
     * Index in data.categories of the selected tab, or -1 when no category's title matched.
     */
    protected int selectedIndex;
    protected boolean loading;
    /** The next page replaces the items shown instead of adding to them. */
    protected boolean reset = true;
    protected boolean pending = true;

    protected ListPageView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Loads the page in the background, then shows it or tells why it failed. */
    protected void load()
    {
        // Set on the worker thread and cleared only in showLoaded, so it stays true from the
        // request until the reply is handled.
        loading = true;
        GalleryData loaded = null;
        try
        {
            // Any exception leaves loaded null, which showLoaded reports as a network error.
            loaded = ApiClient.loadPage(activity, item, "", page, 0, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The lambda needs an effectively final copy of the result.
        final GalleryData result = loaded;
        handler.post(() -> showLoaded(result));
    }

    private void showLoaded(GalleryData loaded)
    {
        loading = false;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // A thrown request gives the network_error text and no status; a reply that failed gives
        // its own message and status. In both cases data and the lists are kept, so the earlier
        // items stay shown.
        if (loaded == null || !loaded.status.success)
        {
            ActionDispatcher.showAlertDialog(activity, loaded == null ? activity.getString(R.string.network_error)
                    : loaded.status.message, loaded == null ? null : loaded.status);
            return;
        }
        data = loaded;
        // reload sets reset, so page 1 replaces the items; with reset false and page advanced to
        // 2, page 2's items are appended after page 1's. reset is not cleared here and keeps its
        // value until a caller changes it.
        if (reset)
        {
            feedItems.clear();
            imageItems.clear();
        }
        feedItems.addAll(loaded.feedItems);
        imageItems.addAll(loaded.imageItems);
        // Reached only for a successful reply, after data and both lists are updated.
        show();
    }

    /** The entries of a failed page's dialog: its actions, Retry unless hidden, and Close. */
    protected CharSequence[] choices(LoadResult status)
    {
        return ActionDispatcher.choices(activity, status);
    }

    /** Shows the items after a page has been loaded by load(). */
    protected void show()
    {
    }

    /**
     * Each accessor below is a plain read or write of one field; the several names for one field
     * behave alike.
     */
    public static BaseActivity getActivity(ListPageView view)
    {
        return view.activity;
    }

    public static BaseActivity getContext(ListPageView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(ListPageView view)
    {
        return view.item;
    }

    public static ActionItem getRequest(ListPageView view)
    {
        return view.item;
    }

    /** More parameters of the list's requests: none. */
    public static String getRequestExtra(ListPageView view)
    {
        return "";
    }

    public static String getExtraParams(ListPageView view)
    {
        return "";
    }

    public static String getLoadParam(ListPageView view)
    {
        return "";
    }

    public static GalleryData getData(ListPageView view)
    {
        return view.data;
    }

    public static GalleryData getPageData(ListPageView view)
    {
        return view.data;
    }

    public static GalleryData getResult(ListPageView view)
    {
        return view.data;
    }

    public static void setData(ListPageView view, GalleryData data)
    {
        view.data = data;
    }

    public static void setPageData(ListPageView view, GalleryData data)
    {
        view.data = data;
    }

    public static void setResult(ListPageView view, GalleryData data)
    {
        view.data = data;
    }

    public static ArrayList<FeedItem> getFeedItems(ListPageView view)
    {
        return view.feedItems;
    }

    public static ArrayList<FeedItem> getPageItems(ListPageView view)
    {
        return view.feedItems;
    }

    public static ArrayList<ImageItem> getImageItems(ListPageView view)
    {
        return view.imageItems;
    }

    public static Handler getHandler(ListPageView view)
    {
        return view.handler;
    }

    public static Runnable getLoadTask(ListPageView view)
    {
        return view.loadTask;
    }

    public static Runnable getLoader(ListPageView view)
    {
        return view.loadTask;
    }

    public static LoadingDialog getLoadingDialog(ListPageView view)
    {
        return view.loadingDialog;
    }

    public static LoadingDialog getProgressDialog(ListPageView view)
    {
        return view.loadingDialog;
    }

    public static void setLoadingDialog(ListPageView view, LoadingDialog dialog)
    {
        view.loadingDialog = dialog;
    }

    public static int getPage(ListPageView view)
    {
        return view.page;
    }

    public static void setPage(ListPageView view, int page)
    {
        view.page = page;
    }

    /**
     * Comes from the last successful reply, or the empty-JSON defaults before one.
     */
    public static int getPageCount(ListPageView view)
    {
        return view.data.pageInfo.pageCount;
    }

    /**
     * beginLoad, nextPage and prepareNextPage each only add one to page; a caller still has to
     * start loadTask.
     */
    public static void beginLoad(ListPageView view)
    {
        view.page++;
    }

    public static void nextPage(ListPageView view)
    {
        view.page++;
    }

    public static void prepareNextPage(ListPageView view)
    {
        view.page++;
    }

    public static int getLastIndex(ListPageView view)
    {
        return view.lastIndex;
    }

    public static void setLastIndex(ListPageView view, int index)
    {
        view.lastIndex = index;
    }

    public static int getLastPosition(ListPageView view)
    {
        return view.lastIndex;
    }

    public static void setLastPosition(ListPageView view, int index)
    {
        view.lastIndex = index;
    }

    public static boolean isLoading(ListPageView view)
    {
        return view.loading;
    }

    public static boolean isBusy(ListPageView view)
    {
        return view.loading;
    }

    public static void setLoading(ListPageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static void setBusy(ListPageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static boolean isReset(ListPageView view)
    {
        return view.reset;
    }

    public static boolean isClearData(ListPageView view)
    {
        return view.reset;
    }

    public static void setReset(ListPageView view, boolean reset)
    {
        view.reset = reset;
    }

    public static void setClearData(ListPageView view, boolean reset)
    {
        view.reset = reset;
    }

    /** False once a page has been loaded. */
    public static void setPending(ListPageView view, boolean pending)
    {
        view.pending = pending;
    }

    public static void setInitialLoad(ListPageView view, boolean pending)
    {
        view.pending = pending;
    }

    public static int getSelectedIndex(ListPageView view)
    {
        return view.selectedIndex;
    }

    /** Makes the category tab the list the next load asks for; the tabs may show an earlier page's items. */
    public static void setSelectedAction(ListPageView view, ActionItem tab)
    {
        // The loop keeps the last category whose title equals the tab's, and -1 stays when none
        // matches.
        view.selectedIndex = -1;
        for (int i = 0; i < view.data.categories.size(); i++)
            if (view.data.categories.get(i).title.equals(tab.title))
                view.selectedIndex = i;
        // The item changes even with no match, so the next load asks for the tab's list either
        // way.
        view.item = tab;
    }

    /** Loads the first page again, with the loading dialog when the screen has one. */
    public static void reload(ListPageView view)
    {
        // Fields are reset before the thread starts so that load reads page 1 and showLoaded
        // replaces the items.
        view.page = 1;
        view.reset = true;
        view.lastIndex = -1;
        if (view.loadingDialog != null)
            view.loadingDialog.show();
        // Each call starts a new thread; this method does not check loading first.
        new Thread(view.loadTask).start();
    }

    public static void reloadContent(ListPageView view)
    {
        // Both of these only call reload.
        reload(view);
    }

    public static void loadData(ListPageView view, BaseActivity activity)
    {
        reload(view);
    }
}
