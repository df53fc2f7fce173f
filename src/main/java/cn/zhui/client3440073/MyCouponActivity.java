/*
 * Lists the user's coupons page by page: load sets the loading flag and runs CouponPageLoadTask on
 * a new thread, the results come back through the static accessors, and updateList shows them and
 * clears the flag. The scroll listener asks for the next page when the end of the list is on
 * screen, unless a load is running or the list view is marked as on its last page. Redeeming runs
 * CouponDrawTask on its own thread behind the progress dialog, and onCouponDrawn reports the
 * coupon. Both getter and setter pairs for the coupons use one field, so setting through either
 * replaces what the other returns.
 */
package cn.zhui.client3440073;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.CouponAdapter;
import unnamed.CouponDrawCancelClickListener;
import unnamed.CouponDrawClickListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoadTask;
import unnamed.DismissDialogListener;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * My coupons: the user's coupons 20 a page, more as the list reaches its end, with the coupons
 * offered to the user; a button redeems a coupon by its key.
 */
public class MyCouponActivity extends BaseActivity
{
    private final Handler couponHandler = new CouponHandler(this);
    private CouponListView listView;
    private View emptyView;
    private TextView countView;
    private LoadingDialog progressDialog;
    private CouponAdapter adapter;
    private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    private CouponListResponse pageResponse;
    private int currentPage = 1;
    private int totalPage;
    private int totalCount;
    /**
     * True from load until updateList, so the scroll listener cannot start a second fetch while
     * one runs. A load that never reaches updateList leaves it true, and scrolling then requests
     * no more pages.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_my_coupon, container);
        listView = (CouponListView) findViewById(R.id.coupon_list);
        emptyView = findViewById(R.id.coupon_empty);
        countView = new TextView(this);
        // The count header cannot be selected, and it shifts item positions by one for the click
        // listener: position 1 is the first coupon.
        listView.addHeaderView(countView, null, false);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            public void onScroll(AbsListView view, int first, int visible, int total)
            {
                // first + visible >= total means the last row is on screen; with rows 0 to 9
                // visible out of 10, 0 + 10 >= 10. total includes the header. The adapter check
                // skips the scroll calls made before the first result arrives, since the adapter
                // is only created in updateList.
                if (adapter != null && first + visible >= total && !listView.isLastPage && !loading)
                {
                    // The page number advances before the fetch starts, so the task reads the new
                    // page through getCurrentPage.
                    currentPage++;
                    load();
                }
            }
        });
        findViewById(R.id.coupon_redeem).setOnClickListener(v -> showRedeemDialog());
        progressDialog = LoadingDialog.create(this);
        reload(this);
    }

    private void load()
    {
        // Set on the calling thread before the worker starts, so a scroll event right after cannot
        // start another load.
        loading = true;
        new Thread(new CouponPageLoadTask(this)).start();
    }

    private void showRedeemDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupon_redeem);
        dialog.setContentView(R.layout.dialog_coupon_key);
        EditText input = (EditText) dialog.findViewById(R.id.coupon_key);
        dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponDrawClickListener(this, input, dialog));
        dialog.findViewById(R.id.coupon_cancel).setOnClickListener(new CouponDrawCancelClickListener(this, dialog));
        dialog.show();
    }

    /** Loads the first page again. */
    public static void reload(MyCouponActivity activity)
    {
        // Resets only the page number; the loaded coupons, the last-page mark and the adapter are
        // kept, so the task's handling of page 1 decides what the list then shows.
        activity.currentPage = 1;
        activity.load();
    }

    /** Shows the coupons loaded so far. */
    public static void updateList(MyCouponActivity activity)
    {
        activity.loading = false;
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        activity.countView.setText(activity.getString(R.string.coupon_count, activity.totalCount));
        // The adapter is made once, on the first result; later results hand it the current list,
        // which may be a new object after setCoupons.
        if (activity.adapter == null)
        {
            activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
            activity.listView.setAdapter(activity.adapter);
        }
        else
        {
            activity.adapter.setItems(activity.coupons);
        }
    }

    public static void drawCoupon(MyCouponActivity activity, String key)
    {
        // The dialog shown here is not dismissed in this class; it is left for the result path to
        // close, through getProgressDialog.
        activity.progressDialog.show();
        new Thread(new CouponDrawTask(activity, key)).start();
    }

    /** Tells which coupon a key gave; closing the message reloads the list. */
    public static void onCouponDrawn(MyCouponActivity activity, CouponItem coupon)
    {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_coupon_drawn);
        ((TextView) dialog.findViewById(R.id.coupon_message)).setText(activity.getString(R.string.coupon_drawn, coupon.title));
        dialog.findViewById(R.id.coupon_close).setOnClickListener(new DismissDialogListener(activity, dialog));
        dialog.show();
    }

    /**
     * getContext and getActivityContext both return the activity itself.
     */
    public static Context getContext(MyCouponActivity activity)
    {
        return activity;
    }

    public static Context getActivityContext(MyCouponActivity activity)
    {
        return activity;
    }

    public static Handler getHandler(MyCouponActivity activity)
    {
        return activity.couponHandler;
    }

    public static Dialog getProgressDialog(MyCouponActivity activity)
    {
        return activity.progressDialog;
    }

    public static CouponListView getListView(MyCouponActivity activity)
    {
        return activity.listView;
    }

    public static View getEmptyView(MyCouponActivity activity)
    {
        return activity.emptyView;
    }

    public static ArrayList<CouponItem> getCoupons(MyCouponActivity activity)
    {
        return activity.coupons;
    }

    public static void setCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons)
    {
        activity.coupons = coupons;
    }

    /** The list CouponLoadTask fills: the same as getCoupons. */
    public static ArrayList<CouponItem> getInitialCoupons(MyCouponActivity activity)
    {
        return activity.coupons;
    }

    public static void setInitialCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons)
    {
        activity.coupons = coupons;
    }

    public static int getCurrentPage(MyCouponActivity activity)
    {
        return activity.currentPage;
    }

    public static int getTotalPage(MyCouponActivity activity)
    {
        return activity.totalPage;
    }

    public static void setTotalPage(MyCouponActivity activity, int totalPage)
    {
        activity.totalPage = totalPage;
    }

    public static void setTotalCount(MyCouponActivity activity, int totalCount)
    {
        activity.totalCount = totalCount;
    }

    public static CouponListResponse getPageResponse(MyCouponActivity activity)
    {
        return activity.pageResponse;
    }

    public static void setPageResponse(MyCouponActivity activity, CouponListResponse response)
    {
        activity.pageResponse = response;
    }

    /** The coupon list; isLastPage is set once the last page has loaded. */
    public static class CouponListView extends ListView
    {
        /**
         * Read by the scroll listener: while false, reaching the end of the list requests another
         * page.
         */
        public boolean isLastPage;

        public CouponListView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
        }
    }
}
