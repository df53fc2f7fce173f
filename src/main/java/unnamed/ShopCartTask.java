/*
 * Fetches the shopping cart on a background thread while a loading dialog shows, then presents it
 * on the UI thread. With a non-negative mode it opens BaseActivity with the cart and the action's
 * fields as extras. Mode 0 is a plain start; mode 1 starts for a result with request code 60234. A
 * negative mode builds a WeShopCartView in the given container. A failed status or a null result
 * shows an alert instead.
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
import cn.zhui.client3440073.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask
{
    private ActionItem actionItem;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private LoadingDialog progressDialog;

    private ShopCartResult shopCartInfo;

    private Intent intent;

    public ShopCartTask(Context context, ActionItem action, int mode, ActionInnerItem inner,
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
        return loadShopCart();
    }

    private ShopCartResult loadShopCart()
    {
        try
        {
            // Unlike the other tasks, this request takes no action parameter. An exception leaves
            // shopCartInfo null, which onPostExecute reports with the http_fail message.
            shopCartInfo = ApiClient.getShopCart(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return shopCartInfo;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The local and the field are the same object, because doInBackground returns the field.
        ShopCartResult shopCartInfo = (ShopCartResult) result;
        if (shopCartInfo != null)
        {
            if (shopCartInfo.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", this.shopCartInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the screen is flagged NO_HISTORY and is dropped from the
                    // back stack when left.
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
                    // The in-place view needs context to be a BaseActivity, because setData
                    // receives it through a cast.
                    WeShopCartView shopCartView = new WeShopCartView(context);
                    shopCartView.setLayoutParams(layoutParams);
                    shopCartView.setData((BaseActivity) context, this.shopCartInfo);
                    container.addView(shopCartView);
                }
            }
            else
                ActionDispatcher.showAlertDialog((Activity) context, shopCartInfo.status.message, shopCartInfo.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
