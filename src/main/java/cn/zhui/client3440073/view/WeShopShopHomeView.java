/*
 * Shows a shop's goods as a paging list. The constructor wires the search box, list and category
 * button, loads the shop's categories on a background thread, then starts the first search.
 * searchItems resets the shared paging state and runs a SearchItemsLoader on a new thread behind
 * the loading dialog. Scrolling to the end runs that same loader again for the next page. The
 * static accessors let the loader, listeners and tasks in other classes read and write this view's
 * private state, and the main-looper handler carries work from other threads back to the views.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.PagingListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ShopHomeDismissListener;
import unnamed.HomeViewRefreshTask;
import unnamed.InputMethodToggleTask;
import unnamed.LayoutParamsApplier;
import unnamed.LoadingDialog;
import unnamed.SearchBoxGestureListener;
import unnamed.SearchBoxResetTouchListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsLoader;
import unnamed.ShopListAdapter;
import unnamed.ThumbnailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A shop's home: its items by category, or found by keywords, a page at a time as the list
 * scrolls to its end. The search box widens when tapped and folds when left blank.
 */
public class WeShopShopHomeView extends RelativeLayout
{
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    private final EditText searchEdit;
    private final PagingListView listView;
    private Dialog popupMenu;
    private SearchItemsLoader loader;
    private ShopListAdapter adapter;
    /**
     * Gathers the items of one search across its pages. searchItems empties it before each new
     * search, and because the field is final every search reuses the same list.
     */
    private final ArrayList<ThumbnailInfo> allItems = new ArrayList<ThumbnailInfo>();
    /**
     * The rows currently shown. The item click reads an action by list position, so this list has
     * to match the adapter's rows.
     */
    private ArrayList<ThumbnailInfo> items;
    private long categoryId;
    private String keywords = "";
    private int currentPage, pageCount;
    /**
     * refreshAll is false for a fresh search and true while a further page is fetched on scroll.
     */
    private boolean editing, searching, refreshAll;

    public WeShopShopHomeView(BaseActivity activity, ActionItem item)
    {
        super(activity);
        this.activity = activity;
        actionItem = item;
        // Besides showing progress, whether this dialog is showing is what stops onScroll from
        // starting a second page load while one runs.
        progressDialog = LoadingDialog.create(activity);
        inflate(activity, R.layout.weshop_shop_home, this);
        searchEdit = findViewById(R.id.sh_search);
        listView = findViewById(R.id.sh_list);
        // An empty dialog until the categories arrive, so the category button has a dialog to show
        // before then.
        popupMenu = new AlertDialog.Builder(activity).create();
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.setOnClickListener(v -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The new width is posted to the handler as a LayoutParamsApplier, so it is applied on
            // a later pass of the main loop.
            handler.post(new LayoutParamsApplier(this, params));
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.requestFocus();
            editing = true;
            // A new Timer runs an InputMethodToggleTask 200 ms after the focus request. The task
            // runs on the timer's own thread.
            new Timer().schedule(new InputMethodToggleTask(this), 200);
        });
        listView.setOnTouchListener(new SearchBoxTouchListener(this));
        // A null container makes the dispatcher open the row's action as a new screen, started for
        // a result when the activity is an Activity.
        listView.setOnItemClickListener((list, row, position, id) -> ActionDispatcher.dispatch(activity, items.get(position).action, null));
        findViewById(R.id.sh_category).setOnTouchListener(new SearchBoxResetTouchListener(this));
        findViewById(R.id.sh_category).setOnClickListener(v -> popupMenu.show());
        activity.contentLayout.setTouchListener(new SearchBoxGestureListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            public void onScrollStateChanged(AbsListView view, int state)
            {
            }

            public void onScroll(AbsListView view, int first, int visible, int total)
            {
                // Fetches the next page once the last row is visible. For example, with first 10,
                // visible 8 and total 18, 10 + 8 >= 18 holds. Nothing happens before the first
                // adapter exists, on an empty list, on the list's last page, or while the dialog
                // shows a load in progress.
                if (adapter != null && total > 0 && first + visible >= total && !listView.lastPage && !progressDialog.isShowing())
                {
                    currentPage++;
                    refreshAll = true;
                    progressDialog.show();
                    // Runs the same loader again, still built for the current category, tag and
                    // keywords; only currentPage and refreshAll differ from its previous run.
                    new Thread(loader).start();
                }
            }
        });
        // The second runnable, the reload, starts over with all categories (0) and no keywords.
        activity.setPage(new HomeViewRefreshTask(this)::run, () -> searchItems(0, "", ""));
        new Thread(() -> {
            try
            {
                // The network call stays off the UI thread, and the result reaches setCategories
                // through the main-looper handler. On failure only the trace is printed, and the
                // placeholder popup stays.
                List<ActionItem> categories = ApiClient.loadShopCategories(activity, item.actionParam);
                handler.post(() -> setCategories(categories));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }).start();
        searchItems(0, "", "");
    }

    /** The category popup: each category lists its items. */
    private void setCategories(List<ActionItem> categories)
    {
        // Category titles become the popup's rows in list order, so the index picked in the dialog
        // is also the index into categories.
        CharSequence[] names = new CharSequence[categories.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = categories.get(i).title;
        popupMenu = new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            // The chosen id is kept for readers of getCategoryId, and the search restarts at page
            // 1 with a blank tag and keywords.
            categoryId = categories.get(which).actionId;
            searchItems(categoryId, "", "");
        }).create();
    }

    /** Shows the first page of the items of a category (0 all) with these keywords. */
    public void searchItems(long cid, String tag, String keywords)
    {
        // Each search starts from page 1 with no gathered items and refreshAll false, and replaces
        // the previous loader. Unlike onScroll, it does not check whether a load is already
        // running.
        allItems.clear();
        currentPage = 1;
        refreshAll = false;
        loader = new SearchItemsLoader(this, cid, tag, keywords);
        progressDialog.show();
        new Thread(loader).start();
    }

    public static void refresh(WeShopShopHomeView view)
    {
        // Before the first page arrives no adapter exists, so there is nothing to redraw.
        if (view.adapter != null)
            view.adapter.notifyDataSetChanged();
    }

    public static void showMessage(WeShopShopHomeView view, Context context, String message)
    {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.confirm,
                new ShopHomeDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopShopHomeView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view)
    {
        return view.actionItem;
    }

    public static EditText getSearchEdit(WeShopShopHomeView view)
    {
        return view.searchEdit;
    }

    public static Dialog getPopupMenu(WeShopShopHomeView view)
    {
        return view.popupMenu;
    }

    public static void setEditing(WeShopShopHomeView view, boolean editing)
    {
        view.editing = editing;
    }

    public static boolean isSearching(WeShopShopHomeView view)
    {
        return view.searching;
    }

    public static void setSearching(WeShopShopHomeView view, boolean searching)
    {
        view.searching = searching;
    }

    public static long getCategoryId(WeShopShopHomeView view)
    {
        return view.categoryId;
    }

    public static void setCategoryId(WeShopShopHomeView view, long id)
    {
        view.categoryId = id;
    }

    public static String getKeywords(WeShopShopHomeView view)
    {
        return view.keywords;
    }

    public static void setKeywords(WeShopShopHomeView view, String keywords)
    {
        view.keywords = keywords;
    }

    public static int getCurrentPage(WeShopShopHomeView view)
    {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page)
    {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view)
    {
        return view.pageCount;
    }

    public static void setPageCount(WeShopShopHomeView view, int count)
    {
        view.pageCount = count;
    }

    public static boolean isRefreshAll(WeShopShopHomeView view)
    {
        return view.refreshAll;
    }

    public static void setRefreshAll(WeShopShopHomeView view, boolean all)
    {
        view.refreshAll = all;
    }

    public static ArrayList<ThumbnailInfo> getAllItems(WeShopShopHomeView view)
    {
        return view.allItems;
    }

    /** The rows shown for these items. */
    public static ArrayList<ThumbnailInfo> buildItems(WeShopShopHomeView view, List<ThumbnailInfo> items)
    {
        // Returns a new list that holds the same items, so later changes to the argument list do
        // not change the rows.
        return new ArrayList<ThumbnailInfo>(items);
    }

    public static ArrayList<ThumbnailInfo> getItems(WeShopShopHomeView view)
    {
        return view.items;
    }

    public static void setItems(WeShopShopHomeView view, ArrayList<ThumbnailInfo> items)
    {
        view.items = items;
    }

    public static ShopListAdapter getAdapter(WeShopShopHomeView view)
    {
        return view.adapter;
    }

    public static void setAdapter(WeShopShopHomeView view, ShopListAdapter adapter)
    {
        view.adapter = adapter;
    }

    public static PagingListView getListView(WeShopShopHomeView view)
    {
        return view.listView;
    }

    public static Handler getHandler(WeShopShopHomeView view)
    {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopShopHomeView view)
    {
        return view.progressDialog;
    }
}
