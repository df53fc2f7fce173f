/*
 * Loads home page data behind a loading dialog, then opens the page in a new activity or adds it
 * to a given container. fetchHomePage stores the result in the homePage field on the background
 * thread, and onPostExecute reads that field rather than its argument. mode picks the outcome: 0
 * starts the activity, 1 starts it for a result, and a negative value builds the personal center
 * view in the container.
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
import cn.zhui.client3440073.view.WeShopPersonalCenterView;

/**
 * 用于加载主页数据，生成并打开主页视图
 */
public final class LoadHomePageTask extends AsyncTask {
    private ActionItem actionItem;
    private int mode;
    private HomePageData homePage;
    private LoadingDialog dialog;
    private Context context;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;

    public LoadHomePageTask(Context context, ActionItem actionItem, int mode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is built, before execute is called. onPostExecute
        // dismisses it after each of its three outcomes.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The returned value is also kept in homePage, which is what onPostExecute checks.
        return fetchHomePage();
    }

    /**
     * 根据取回的主页数据打开主页界面，失败时提示错误
     */
    @Override
    protected final void onPostExecute(Object result) {
        // homePage is still null when the request threw, so this branch is the network-error case.
        if (homePage == null) {
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.home_page_no_network), null);
        } else if (homePage.status.success) {
            // Non-negative modes send an Intent to BaseActivity carrying the data and each action
            // field. A negative mode embeds the view in container instead, so container must be
            // non-null and context must be a BaseActivity.
            if (mode >= 0) {
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("HomePage", homePage);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // NO_HISTORY keeps the opened activity off the back stack once the user leaves it,
                // unless the action asks to keep history.
                if (!actionItem.keepHistory) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                final WeShopPersonalCenterView weShopPersonalCenterView = new WeShopPersonalCenterView(context);
                weShopPersonalCenterView.setLayoutParams(layoutParams);
                weShopPersonalCenterView.bindData((BaseActivity) context, actionItem, homePage);
                container.addView(weShopPersonalCenterView);
            }
        } else {
            // A response with an unsuccessful status shows the server's message and passes the
            // status on to the alert.
            ActionDispatcher.showAlertDialog((Activity) context, homePage.status.message, homePage.status);
        }

        // This is reached after all three outcomes, so the dialog closes whether the page opened
        // or an alert was shown.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * 根据动作参数从服务器获取主页数据
     */
    private HomePageData fetchHomePage() {
        try {
            // The request uses the action's parameter and the fixed arguments 1 and 20. On any
            // exception homePage keeps its previous value, which is null for a fresh task.
            homePage = ApiClient.getHomePage(context, actionItem.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return homePage;
    }
}
