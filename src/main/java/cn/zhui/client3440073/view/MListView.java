package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionItem;
import unnamed.CouponResult;
import unnamed.ListConfig;
import unnamed.ListDataUpdater;
import unnamed.ListItem;
import unnamed.MListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListUpdaterAlt;
import unnamed.ScrollStateListener;

import java.util.List;

/**
 * A plain list of rows, 20 a page (the coupon list): scrolling to its end loads the next page.
 */
public class MListView extends LinearLayout implements ScrollStateListener
{
    public BaseActivity context;
    public ActionItem dataSource;
    public CouponResult result;
    public List<ListItem> listItems;
    public MListItemAdapter adapter;
    public ListConfig config = new ListConfig();
    public ListView list;
    public int currentPage;
    public int currentMaxPage;
    /** The page shown last is the last page. */
    public boolean lastPage;
    public String nextPageURL = "";
    public String nextPageTitle = "";
    public Thread loadthread;
    public Runnable updateUiAlt = new ListUpdaterAlt(this);
    public Handler handler = new Handler(Looper.getMainLooper());
    private int lastPosition = -1;
    /** A page is loading: the list loads one page at a time. */
    private boolean loading;

    public MListView(Context context)
    {
        super(context);
    }

    /** Shows the first page of the list the item opened. */
    public void showCouponList(BaseActivity activity, ActionItem item, CouponResult coupons)
    {
        context = activity;
        dataSource = item;
        result = coupons;
        currentPage = 1;
        currentMaxPage = coupons.pageCount;
        lastPage = currentMaxPage <= 1;
        list = new ListView(activity);
        list.setOnScrollListener(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new ListDataUpdater(this).run();
    }

    /** Shows the page loaded last; callable from any thread. */
    public void updateUi()
    {
        handler.post(new ListDataUpdater(this));
    }

    public void onScroll(int firstVisible, int visibleCount, int totalCount)
    {
        if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != lastPosition
                && !lastPage && !loading)
        {
            lastPosition = firstVisible;
            currentPage++;
            loading = true;
            new Thread(this::loadPage).start();
        }
    }

    /** Loads the next page; the loading ends once its rows are shown or it failed. */
    private void loadPage()
    {
        new ListLoadTask(this).run();
        try
        {
            if (loadthread != null)
                loadthread.join();
        }
        catch (InterruptedException e)
        {
        }
        handler.post(() -> loading = false);
    }
}
