/*
 * Shows one order's detail as a list from OrderDetailAdapter, above a row of action buttons, and
 * redraws from the current detail whenever refresh runs. setData builds the layout, registers an
 * activity-result handler and sets itself as the activity's page, then draws once. apply starts
 * OrderDetailLoadTask on a new thread, and that task reaches the page's fields through the static
 * accessors. showDetailView posts refresh to the main-looper handler, so a detail loaded off the
 * main thread is drawn on it.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.Applicable;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailActivityResultHandler;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailModel;
import unnamed.OrderDetailRefundListener;
import unnamed.Refreshable;

/**
 * An order's detail: its product rows and totals, and a button for each of its actions (the
 * second one is the refund). The order loads again after a payment started from here.
 */
public class WeShopOrderDetailPage extends LinearLayout implements Refreshable, Applicable
{
    private BaseActivity activity;
    private OrderDetailModel detail;
    /** The detail the page was opened with; its order is loaded again. */
    private OrderDetailModel request;
    /**
     * Bound to the main looper, so posts from the loading thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListView list;
    private LinearLayout buttons;

    public WeShopOrderDetailPage(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, OrderDetailModel detail)
    {
        this.activity = activity;
        this.detail = detail;
        // request keeps the detail first given, while detail can be replaced through setDetail
        // after a load.
        request = detail;
        list = new ListView(activity);
        // Zero height with weight 1 lets the list take the space left above the buttons.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        buttons = new LinearLayout(activity);
        addView(buttons);
        activity.resultListeners.add(new OrderDetailActivityResultHandler(this));
        activity.setPage(this, this);
        refresh();
    }

    /** Shows the detail as it is now, the buttons of actions done disabled. */
    public void refresh()
    {
        list.setAdapter(new OrderDetailAdapter(this, activity, detail));
        // Cleared first so that a repeated refresh does not stack a second set of buttons.
        buttons.removeAllViews();
        for (int i = 0; i < detail.actions.size(); i++)
        {
            ActionItem action = detail.actions.get(i);
            Button button = new Button(activity);
            button.setText(action.title);
            button.setEnabled(action.enabled);
            // The listener depends only on position. Index 0 gets the action listener with its
            // action. Index 1 gets the refund listener, which receives no action. Every later
            // index gets the confirm listener. With three actions, buttons 0, 1 and 2 get one of
            // each.
            button.setOnClickListener(i == 0 ? new OrderDetailActionListener(this, action)
                    : i == 1 ? new OrderDetailRefundListener(this) : new OrderDetailConfirmListener(this, action));
            buttons.addView(button);
        }
    }

    /** Loads the order again. */
    public void apply()
    {
        // Each call starts a fresh thread that runs the load task built by getLoadRunnable.
        new Thread(getLoadRunnable(this)).start();
    }

    /** Shows the detail loaded; may be called from any thread. */
    public void showDetailView()
    {
        handler.post(this::refresh);
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage page)
    {
        return page.activity;
    }

    public static OrderDetailModel getDetail(WeShopOrderDetailPage page)
    {
        return page.detail;
    }

    public static OrderDetailModel getRequest(WeShopOrderDetailPage page)
    {
        return page.request;
    }

    public static void setDetail(WeShopOrderDetailPage page, OrderDetailModel detail)
    {
        page.detail = detail;
    }

    public static Handler getHandler(WeShopOrderDetailPage page)
    {
        return page.handler;
    }

    public static Runnable getLoadRunnable(WeShopOrderDetailPage page)
    {
        return new OrderDetailLoadTask(page);
    }

    public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.confirm, new OrderDetailDismissListener(page)).show();
    }
}
