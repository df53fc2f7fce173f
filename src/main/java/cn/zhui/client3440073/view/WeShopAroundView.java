/*
 * Shows nearby shops for an area and a keyword, growing the list page by page. setData inflates
 * the layout, selects the first area and connects the area text, search box and list to their
 * listener classes. It then shows the first result through AroundShopsUpdateTask. Later loads are
 * done by AroundShopsLoadTask. It and the listeners read and change this view's state through the
 * static accessors: area, keyword, currentPage, pageCount, lastVisibleIndex, loading and the shops
 * list. postResult hands a finished load back to the main looper.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.AreaItem;
import unnamed.AroundAreaAdapter;
import unnamed.AroundAreaItemClickListener;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchBoxClickListener;
import unnamed.AroundSearchEditorActionListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsUpdateTask;
import unnamed.ListConfig;
import unnamed.ShopItem;
import unnamed.ShopSearchResult;

import java.util.ArrayList;

/**
 * Nearby shops, 10 a page and more as the list reaches its end: an area picker, a keyword search
 * and the list of shops, a tap opening a shop's detail.
 */
public class WeShopAroundView extends RelativeLayout
{
    /** The area picker shown last. */
    private static PopupWindow areaPopup;

    /**
     * Fetched once in setData from the activity's system services.
     */
    public InputMethodManager inputManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem actionItem;
    private ArrayList<AreaItem> areas;
    private AreaItem area;
    /**
     * Empty until setKeyword stores a value.
     */
    private String keyword = "";
    private TextView areaText;
    private EditText searchInput;
    private View searchIcon;
    private ListView listView;
    private ListConfig scrollListener;
    private AroundShopAdapter adapter;
    private Runnable loadTask;
    /**
     * Kept across pages. setData adds the first result's shops, and the tasks reach the list
     * through getShops.
     */
    private final ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
    private ShopSearchResult shopResult;
    /**
     * Starts at 1 to match the first result given to setData, and nextPage raises it by one.
     */
    private int currentPage = 1;
    private int pageCount;
    private int lastVisibleIndex;
    private boolean loading;
    /**
     * Starts true; only setFirstLoad changes it.
     */
    private boolean firstLoad = true;

    public WeShopAroundView(Context context)
    {
        super(context);
    }

    /** Shows the first page of shops; the first of the areas is the one it was loaded for. */
    public void setData(BaseActivity activity, ArrayList<AreaItem> districts, ActionItem item, ShopSearchResult result)
    {
        this.activity = activity;
        areas = districts;
        actionItem = item;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(activity).inflate(R.layout.view_weshop_around, this);
        areaText = (TextView) findViewById(R.id.around_area);
        searchInput = (EditText) findViewById(R.id.around_search);
        searchIcon = findViewById(R.id.around_search_icon);
        listView = (ListView) findViewById(R.id.around_list);
        // With no areas, area stays null and the text keeps whatever the layout gives it.
        if (!areas.isEmpty())
        {
            area = areas.get(0);
            areaText.setText(area.name);
        }
        areaText.setOnClickListener(v -> showAreaPopup());
        searchInput.setOnClickListener(new AroundSearchBoxClickListener(this));
        searchInput.setOnEditorActionListener(new AroundSearchEditorActionListener(this));
        searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
        // The scroll listener is wrapped in ListConfig and the wrapper is kept, so
        // getScrollListener returns the object the list actually calls.
        scrollListener = new ListConfig(new AroundScrollListener(this));
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(new AroundShopItemClickListener(this));
        loadTask = new AroundShopsLoadTask(this);
        shopResult = result;
        // Appended rather than replaced, so a second setData adds to the shops already held.
        shops.addAll(result.shops);
        // Run directly instead of through postResult, so the first page is shown before setData
        // returns. Because it touches views, setData must run on the main thread.
        new AroundShopsUpdateTask(this).run();
    }

    private void showAreaPopup()
    {
        ListView list = new ListView(activity);
        list.setAdapter(new AroundAreaAdapter(this, activity, areas));
        list.setOnItemClickListener(new AroundAreaItemClickListener(this));
        // A new list and popup are built on each tap, and the fourth argument makes the popup
        // focusable.
        areaPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        areaPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        areaPopup.showAsDropDown(areaText);
    }

    /** Shows the result of the last load; callable from any thread. */
    public static void postResult(WeShopAroundView view)
    {
        // Posts a new update task to the main looper on each call, so worker threads can use it.
        view.handler.post(new AroundShopsUpdateTask(view));
    }

    public static void showMessage(WeShopAroundView view, BaseActivity activity, String message)
    {
        // The dialog's confirm button is handled by AroundDialogDismissListener with this view.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(message)
                .setPositiveButton(R.string.confirm, new AroundDialogDismissListener(view)).show();
    }

    /**
     * Needs no view because the popup is static. It is null until showAreaPopup has run once.
     */
    public static PopupWindow getAreaPopup()
    {
        return areaPopup;
    }

    public static BaseActivity getActivity(WeShopAroundView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopAroundView view)
    {
        return view.actionItem;
    }

    public static ArrayList<AreaItem> getAreas(WeShopAroundView view)
    {
        return view.areas;
    }

    public static AreaItem getArea(WeShopAroundView view)
    {
        return view.area;
    }

    public static void setArea(WeShopAroundView view, AreaItem area)
    {
        view.area = area;
    }

    public static TextView getAreaText(WeShopAroundView view)
    {
        return view.areaText;
    }

    public static EditText getSearchInput(WeShopAroundView view)
    {
        return view.searchInput;
    }

    public static View getSearchIcon(WeShopAroundView view)
    {
        return view.searchIcon;
    }

    public static ListView getListView(WeShopAroundView view)
    {
        return view.listView;
    }

    public static ListConfig getScrollListener(WeShopAroundView view)
    {
        return view.scrollListener;
    }

    public static AroundShopAdapter getAdapter(WeShopAroundView view)
    {
        return view.adapter;
    }

    public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter)
    {
        view.adapter = adapter;
    }

    public static Runnable getLoadTask(WeShopAroundView view)
    {
        return view.loadTask;
    }

    public static ArrayList<ShopItem> getShops(WeShopAroundView view)
    {
        return view.shops;
    }

    public static ShopSearchResult getShopResult(WeShopAroundView view)
    {
        return view.shopResult;
    }

    public static void setShopResult(WeShopAroundView view, ShopSearchResult result)
    {
        view.shopResult = result;
    }

    public static String getKeyword(WeShopAroundView view)
    {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword)
    {
        view.keyword = keyword;
    }

    public static int getCurrentPage(WeShopAroundView view)
    {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopAroundView view, int page)
    {
        view.currentPage = page;
    }

    public static void nextPage(WeShopAroundView view)
    {
        view.currentPage++;
    }

    public static int getPageCount(WeShopAroundView view)
    {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int pageCount)
    {
        view.pageCount = pageCount;
    }

    public static int getLastVisibleIndex(WeShopAroundView view)
    {
        return view.lastVisibleIndex;
    }

    public static void setLastVisibleIndex(WeShopAroundView view, int index)
    {
        view.lastVisibleIndex = index;
    }

    public static boolean isLoading(WeShopAroundView view)
    {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading)
    {
        view.loading = loading;
    }

    public static void setFirstLoad(WeShopAroundView view, boolean firstLoad)
    {
        view.firstLoad = firstLoad;
    }
}
