/*
 * Fetches the detail of a single order, named by the action's parameter, on a background thread
 * while a loading dialog shows. With a non-negative mode it opens BaseActivity with the detail and
 * the action's fields as extras. Mode 0 is a plain start; mode 1 starts for a result with request
 * code 60234. A negative mode builds a WeShopOrderDetailPage in the given container. A failed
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
import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask
{
    private ActionItem actionItem;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private LoadingDialog progressDialog;

    private OrderDetailModel orderInfo;

    private Intent intent;

    public OrderDetailTask(Context context, ActionItem action, int mode, ActionInnerItem inner,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        actionItem = action;
        this.mode = mode;
        innerItem = inner;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.create(context);
        // The dialog is shown at construction, so the task has to be created on the UI thread;
        // onPostExecute dismisses it on every path.
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return loadOrderDetail();
    }

    private OrderDetailModel loadOrderDetail()
    {
        try
        {
            // An exception leaves orderInfo null, and onPostExecute then shows the http_fail
            // alert.
            orderInfo = ApiClient.getOrderDetail(context, actionItem.actionParam);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return orderInfo;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // detailInfo is checked while the orderInfo field is sent on; both are the same object,
        // because doInBackground returns the field.
        OrderDetailModel detailInfo = (OrderDetailModel) result;
        if (detailInfo != null)
        {
            if (detailInfo.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("OrderDetailInfo", orderInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the screen is flagged NO_HISTORY and is removed from the
                    // back stack when left.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Only modes 0 and 1 start the activity; any larger mode builds the intent
                    // without using it.
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
                else
                {
                    // The in-place page needs context to be a BaseActivity, because setData
                    // receives it through a cast.
                    WeShopOrderDetailPage orderDetailPage = new WeShopOrderDetailPage(context);
                    orderDetailPage.setLayoutParams(layoutParams);
                    orderDetailPage.setData((BaseActivity) context, orderInfo);
                    container.addView(orderDetailPage);
                }
            }
            else
                ActionDispatcher.showAlertDialog((BaseActivity) context, detailInfo.status.message, detailInfo.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

}
