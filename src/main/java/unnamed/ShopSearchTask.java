/*
 * Loads a page of shops in the background, then on the UI thread either opens an activity with the
 * results or adds a shop-around view to a container, depending on the mode. The constructor shows
 * a loading dialog at once, and doInBackground fetches through loadShops. onPostExecute reports
 * network or server failures in alerts and closes the dialog. The context is cast to Activity for
 * alerts and mode 1, and to BaseActivity for negative modes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopSearchTask extends AsyncTask
{

    public ShopSearchTask(Context context1, ActionItem actionitem, int mode, ArrayList districts, int page, ActionInnerItem actioninneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        // The empty list is replaced further down by the districts the caller passes in.
        this.districts = new ArrayList();
        actionItem = actionitem;
        context = context1;
        this.mode = mode;
        container = layoutrelative;
        params = layoutparams;
        this.districts = districts;
        this.page = page;
        // The dialog is shown during construction, so the task is created on the UI thread;
        // onPostExecute closes the dialog.
        progressDialog = LoadingDialog.create(context1);
        progressDialog.show();
    }

    private ShopSearchResult loadShops()
    {
        try
        {
            // Without a network an alert is shown and shopResult stays as it was, which is null on
            // a first run, so onPostExecute then shows the network error alert as well.
            if(DensityUtil.isNetworkAvailable(context))
            {
                // The first district's id is used when any districts are given, and 0 otherwise;
                // the page size is fixed at 10 and the third argument is an empty string.
                if(districts.size() > 0)
                {
                    String s = actionItem.actionParam;
                    shopResult = ApiClient.getShopList(context, ((AreaItem)districts.get(0)).id, "", page, 10);
                } else
                {
                    String s1 = actionItem.actionParam;
                    shopResult = ApiClient.getShopList(context, 0, "", page, 10);
                }
            } else
            {
                ActionDispatcher.showAlertDialog((Activity)context, context.getString(R.string.no_network), null);
            }
        }
        catch(Exception exception)
        {
            // On an exception the error is logged and shopResult is returned unchanged, which is
            // null unless an earlier call had set it.
            exception.printStackTrace();
            progressDialog.dismiss();
        }
        return shopResult;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadShops();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ShopSearchResult result = (ShopSearchResult)obj;
        // A null result means the fetch failed or was skipped, and only the generic network error
        // is shown.
        if(result != null)
            if(result.status.success)
            {
                // Mode 0 starts the activity and mode 1 starts it with request code 60234. Any
                // other non-negative mode builds the intent but starts nothing. A negative mode
                // embeds the results in the container instead.
                if(mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    // The shop result and district list travel as extras together with the action
                    // item and its individual fields.
                    intent.putExtra("ShopList", result);
                    intent.putExtra("DistrictList", districts);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    if(mode == 0)
                        context.startActivity(intent);
                    else
                    if(mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    // For negative modes the new view takes the layout params passed to the
                    // constructor and is added to the container.
                    WeShopAroundView aroundView = new WeShopAroundView(context);
                    aroundView.setLayoutParams(params);
                    aroundView.setData((BaseActivity)context, districts, actionItem, result);
                    container.addView(aroundView);
                }
            } else
            {
                // A server-side failure shows the status message and passes the status object
                // along to the alert.
                ActionDispatcher.showAlertDialog((Activity)context, result.status.message, result.status);
            }
        else
        {
            ActionDispatcher.showAlertDialog((Activity)context, context.getString(R.string.network_error), null);
        }
        // The dialog is dismissed whatever the outcome, after any alert or navigation.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private ActionItem actionItem;
    private int mode;
    private Context context;
    private ArrayList districts;
    private ShopSearchResult shopResult;
    private int page;
    private LayoutRelative container;
    private android.widget.RelativeLayout.LayoutParams params;
    private LoadingDialog progressDialog;
    private Intent intent;
}
