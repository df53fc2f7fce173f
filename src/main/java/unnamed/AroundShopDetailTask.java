/*
 * Fetches the detail of one shop location on a background thread, then either opens it in a new
 * BaseActivity or adds a detail view to a given container. The constructor shows a loading dialog
 * straight away. doInBackground calls loadShopDetail, which builds the request URL from locId and
 * stores the parsed response in shopDetail. onPostExecute picks the display path from mode and
 * then dismisses the dialog. A null result, or a result with no detail, shows the network-error
 * alert instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * Chooses the path in onPostExecute: 0 calls startActivity, 1 calls startActivityForResult
     * with request code 60234, and a negative value adds the view to container instead of opening
     * an activity.
     */
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private int locId;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Holds the parsed response; it stays null when there is no network or the request throws, and
     * onPostExecute treats null as failure.
     */
    private AroundShopDetailResult shopDetail;
    private Intent intent;
    private LoadingDialog progressDialog;

    public AroundShopDetailTask(Context context, ActionItem actionItem, int mode, int locId,
                                ActionInnerItem innerItem, LayoutRelative container,
                                RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.locId = locId;
        // The dialog is shown during construction, before execute runs; onPostExecute dismisses it
        // after either branch.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopDetail();
    }

    @Override
    protected final void onPostExecute(Object o) {
        AroundShopDetailResult result = (AroundShopDetailResult) o;
        if (result != null && result.detail != null) {
            if (mode >= 0) {
                ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + actionItem.type);
                ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + result);
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("AroundShopDetail", result.detail);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // Unless the action asks to keep history, FLAG_ACTIVITY_NO_HISTORY keeps the
                // opened activity out of the back stack once the user leaves it.
                if (!actionItem.keepHistory) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Mode 1 casts context to Activity, so this task must be built with an Activity
                // context for that mode.
                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                // Negative mode: the detail is bound into a new view sized by the supplied
                // layoutParams; the bind call casts context to BaseActivity.
                WeShopAroundDetailView detailView = new WeShopAroundDetailView(context);
                detailView.setLayoutParams(layoutParams);
                detailView.bind((BaseActivity) context, result.detail);
                container.addView(detailView);
            }
        } else {
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.network_error), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private AroundShopDetailResult loadShopDetail() {
        try {
            // Without a network an alert is shown and shopDetail keeps its value (null on a first
            // run), so onPostExecute also shows the network error.
            if (DensityUtil.isNetworkAvailable(context)) {
                String href = ApiUrls.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + ApiUrls.extension
                        + "?locId=" + locId + ApiUrls.getCommonParams(context);
                // The raw response from HttpClient.request, called with the fixed arguments 0,
                // true and false, goes straight into AroundShopDetailResult's constructor.
                shopDetail = new AroundShopDetailResult(HttpClient.request(context, href, 0, true, false));
            } else {
                ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.no_network), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure dismisses the dialog here as well; the method still returns shopDetail,
            // normally null in this case.
            progressDialog.dismiss();
        }
        return shopDetail;
    }
}
