/*
 * Loads the user's orders for the action's parameter on a background thread while a loading dialog
 * shows. Before loading, it picks an empty-list hint text from the parameter's last character. On
 * success, a non-negative mode opens BaseActivity with the orders, the hint and the action's
 * fields as extras. Mode 0 is a plain start; mode 1 starts for a result with request code 60234. A
 * negative mode builds a WeShopMyOrderView in the given container with the same data. A failed
 * status or a null result shows an alert instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import unnamed.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask
{
    private ActionItem actionItem;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private LoadingDialog progressDialog;

    private MyOrderResult orderResult;

    private Intent intent;

    /**
     * Stays null when actionParam is null or empty; in that case the extra and the view receive
     * null.
     */
    private String hintText = null;

    public MyOrderTask(Context context, ActionItem action, int mode, ActionInnerItem inner,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        actionItem = action;
        this.mode = mode;
        innerItem = inner;
        this.container = container;
        this.layoutParams = layoutParams;
        if ((action.actionParam != null) && (!action.actionParam.equals("")))
        {
            // the last character of the action parameter selects the order status
            switch (Integer.parseInt(action.actionParam
                    .substring(action.actionParam.length() - 1)))
            {
                case 3:
                {
                    hintText = context.getResources().getString(R.string.status_empty_waitforpay);
                }
                    break;
                case 4:
                {
                    hintText = context.getResources().getString(R.string.status_empty_paid);
                }
                    break;
                case 5:
                {
                    hintText = context.getResources().getString(R.string.status_empty_receipt);
                }
                    break;
                case 6:
                {
                    hintText = context.getResources().getString(R.string.status_empty_daysigned);
                }
                    break;
                case 8:
                {
                    hintText = context.getResources().getString(R.string.status_empty_finish);
                }
                    break;

                default:
                {
                    hintText = context.getResources().getString(R.string.status_empty_all);
                }
                    break;
            }
        }
        // The dialog is shown here, so the task has to be created on the UI thread; onPostExecute
        // dismisses it on every path.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return loadMyOrders();
    }

    private MyOrderResult loadMyOrders()
    {
        try
        {
            // The call passes 20 and then 1 after the parameter. An exception leaves orderResult
            // null, which onPostExecute reports with the http_fail message.
            orderResult = ApiClient.getMyOrders(context, actionItem.actionParam, 20, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return orderResult;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The local shadows the field, but both refer to the same object, because doInBackground
        // returns the field.
        MyOrderResult orderResult = (MyOrderResult) result;
        if (orderResult != null)
        {
            if (orderResult.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Order", this.orderResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // The hint travels with the orders, so the opened screen gets the same
                    // empty-list text the in-place view would use.
                    intent.putExtra("hintStr", hintText);
                    // Without keepHistory the screen is flagged NO_HISTORY and leaves the back
                    // stack once the user moves away.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Only modes 0 and 1 start the activity; a larger mode builds the intent and
                    // stops.
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
                else
                {
                    // The in-place view gets the hint and the raw parameter as well; context has
                    // to be a BaseActivity for the setData cast.
                    WeShopMyOrderView myOrderView = new WeShopMyOrderView(context);
                    myOrderView.setLayoutParams(layoutParams);
                    myOrderView.setData((BaseActivity) context, this.orderResult, hintText,
                            actionItem.actionParam);
                    container.addView(myOrderView);
                }
            }
            else
                ActionDispatcher.showAlertDialog((BaseActivity) context, orderResult.status.message, orderResult.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

}
