/*
 * Requests an order confirmation on a background thread while a loading dialog shows. It builds
 * the request URL itself rather than going through ApiClient, and wraps the raw response in a
 * WsOrderResult. With a non-negative mode it opens BaseActivity with the result and the action's
 * fields as extras. Mode 0 is a plain start; mode 1 starts for a result with request code 60234. A
 * negative mode builds a WeShopOrderSubmitView in the given container. A failed status or a null
 * result shows an alert instead.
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
import cn.zhui.client3440073.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask
{
    private ActionItem actionItem;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private LoadingDialog progressDialog;

    private WsOrderResult wsOrderInfo;

    private Intent intent;

    public OrderSubmitTask(Context context, ActionItem action, int mode, ActionInnerItem inner,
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
        return loadOrderSubmit();
    }

    private WsOrderResult loadOrderSubmit()
    {
        try
        {
            // actionParam is placed verbatim right after "?", so it must already be query-string
            // text; the common parameters are appended directly after it with no separator added
            // here.
            String url = ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm."
                    + ApiUrls.extension + "?" + actionItem.actionParam
                    + ApiUrls.getCommonParams(context);
            // If the request or parsing throws, wsOrderInfo stays null and onPostExecute shows the
            // http_fail alert.
            wsOrderInfo = new WsOrderResult(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return wsOrderInfo;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The cast result and the field are the same object, because doInBackground returns the
        // field.
        WsOrderResult wsOrderInfo = (WsOrderResult) result;
        if (wsOrderInfo != null)
        {
            if (wsOrderInfo.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", this.wsOrderInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the screen is flagged NO_HISTORY and leaves the back
                    // stack once the user moves on.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Only modes 0 and 1 start the activity; a larger mode builds the intent and
                    // starts nothing.
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
                else
                {
                    // The in-place view needs context to be a BaseActivity, because setData
                    // receives it through a cast.
                    WeShopOrderSubmitView orderSubmitView = new WeShopOrderSubmitView(context);
                    orderSubmitView.setLayoutParams(layoutParams);
                    orderSubmitView.setData((BaseActivity) context, this.wsOrderInfo);
                    container.addView(orderSubmitView);
                }
            }
            else
                ActionDispatcher.showAlertDialog((Activity) context, wsOrderInfo.status.message, wsOrderInfo.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

}
