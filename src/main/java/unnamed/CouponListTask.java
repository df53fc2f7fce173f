/*
 * Loads coupons for the action's parameter on a background thread while a loading dialog shows,
 * then presents them on the UI thread. With a non-negative mode it launches BaseActivity with the
 * coupon list and the action's fields as extras. Mode 0 is a plain start; mode 1 starts for a
 * result with request code 60234. With a negative mode it builds an MListView in place and adds it
 * to the given container. A failed status or a null result shows an alert instead.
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
import cn.zhui.client3440073.view.MListView;

public final class CouponListTask extends AsyncTask
{
    private ActionItem actionItem;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private LoadingDialog progressDialog;

    private CouponResult couponList;

    private Intent intent;

    public CouponListTask(Context context, ActionItem action, int mode, ActionInnerItem inner,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        actionItem = action;
        this.mode = mode;
        innerItem = inner;
        this.container = container;
        this.layoutParams = layoutParams;
        // show() runs in the constructor, so the task has to be created on the UI thread;
        // onPostExecute dismisses the dialog on every path.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return loadCoupons();
    }

    private CouponResult loadCoupons()
    {
        try
        {
            // On an exception couponList stays null, and onPostExecute reports that with the
            // http_fail message.
            couponList = ApiClient.getCoupons(context, actionItem.actionParam, 1, 20);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return couponList;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The field is read rather than the result argument; they are the same object, because
        // doInBackground returns the field.
        if (this.couponList != null)
        {
            if (this.couponList.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("useCouponList", this.couponList);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the new screen is flagged NO_HISTORY, so it leaves the
                    // back stack once the user navigates away.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Only modes 0 and 1 start the activity; a mode of 2 or more builds the intent
                    // and goes no further.
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                    {
                        Activity activity = (Activity) context;
                        activity.startActivityForResult(intent, 60234);
                    }
                }
                else
                {
                    // The negative-mode branch needs context to be a BaseActivity, because
                    // showCouponList receives it through a cast.
                    MListView useCouponListView = new MListView(context);
                    useCouponListView.setLayoutParams(layoutParams);
                    useCouponListView.showCouponList((BaseActivity) context, actionItem, this.couponList);
                    container.addView(useCouponListView);
                }
            }
            else
                ActionDispatcher.showAlertDialog((Activity) context, this.couponList.status.message, this.couponList.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

}
