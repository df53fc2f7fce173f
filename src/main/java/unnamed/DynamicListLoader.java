/*
 * Fetches the first page of friend dynamics in the background while a loading dialog is shown,
 * then uses the result on the UI thread. The dialog is created and shown in the constructor, so it
 * appears as soon as the loader is built, before execute is called. A sourceType of 0 or more
 * opens a new activity with the list and the action data. A negative sourceType adds a dynamics
 * view to the given layout instead.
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
import cn.zhui.client3440073.view.WeShopFriendDynamicView;

public final class DynamicListLoader extends AsyncTask {
    private ActionInnerItem innerItem;
    private DynamicList dynamicList;
    private Context context;
    /**
     * 0 starts the activity plainly and 1 starts it for a result. Any other non-negative value
     * builds the intent without starting it, and a negative value adds the view.
     */
    private int sourceType;
    private ActionItem actionItem;
    private LayoutRelative innerLayout;
    private Intent intent;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams params;

    public DynamicListLoader(Context context, ActionItem actionItem, int sourceType, ActionInnerItem actionInnerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.sourceType = sourceType;
        this.innerItem = actionInnerItem;
        this.innerLayout = layoutRelative;
        this.params = layoutParams;
        // context must be an Activity, and a BaseActivity when sourceType is negative, because
        // onPostExecute casts it.
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private DynamicList loadDynamicList() {
        try {
            // Always asks for page 1 with 20 items; on an exception the field keeps its old value,
            // which is null for a new loader.
            this.dynamicList = ApiClient.loadFriendDynamics(this.context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingDialog.dismiss();
        }
        return this.dynamicList;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return loadDynamicList();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // A null list means the request threw, and that is reported as a network error.
        if (this.dynamicList != null) {
            if (this.dynamicList.status.success) {
                if (this.sourceType >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("FriendDynamicList", this.dynamicList);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.sourceType == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.sourceType == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopFriendDynamicView weShopFriendDynamicView = new WeShopFriendDynamicView(this.context);
                    weShopFriendDynamicView.setLayoutParams(this.params);
                    weShopFriendDynamicView.setData((BaseActivity) this.context, this.dynamicList);
                    this.innerLayout.addView(weShopFriendDynamicView);
                }
            } else {
                // A response whose status reports failure shows its own message instead.
                ActionDispatcher.showAlertDialog((Activity) this.context, this.dynamicList.status.message, this.dynamicList.status);
            }
        } else {
            ActionDispatcher.showAlertDialog((Activity) this.context, this.context.getString(R.string.network_error), null);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(obj);
    }
}
