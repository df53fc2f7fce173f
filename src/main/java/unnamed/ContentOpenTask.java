/*
 * Fetches a page on a background thread and then shows it, either as a new activity or as a view
 * added to a given container. The constructor shows a loading dialog right away. doInBackground
 * calls loadContent, which picks the ApiClient.loadPage arguments by the item's subType and stores
 * the ShareInfo in the result field. onPostExecute reads that field, not its parameter, and then
 * opens BaseActivity, builds a detail view or shows an alert. It dismisses the dialog after any of
 * these.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.CommodityDetailPageView;
import cn.zhui.client3440073.view.ContentShowView;
import cn.zhui.client3440073.view.PersonDetailPageView;
import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {
    
    private Context context;
    private ActionItem item;
    /**
     * mode: any value from 0 up opens BaseActivity, and a negative value adds a detail view to
     * container instead.
     */
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    /**
     * extra: joined as text onto item.actionParam for each request, so a null here adds the text
     * "null".
     */
    private String extra;
    private Intent intent;
    /**
     * result: written by loadContent on the worker thread and read in onPostExecute; it stays null
     * when loading throws before any assignment.
     */
    private ShareInfo result;
    /**
     * dialog: created and shown in the constructor, so the task must be built on a thread that can
     * show UI; it is dismissed at the end of onPostExecute.
     */
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadContent();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result means loadContent threw or loadPage returned null, and that case gets the
        // network error alert.
        if (this.result != null) {
            if (this.result.status.success) {
                // The page, the item and the item's ids and parameter travel as intent extras to
                // BaseActivity.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened activity is not kept in the back stack once
                    // the user leaves it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the activity directly. Mode 1 casts context to Activity and
                    // starts it for a result with request code 60234. Any other value of 0 or more
                    // builds the intent but starts nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // With a negative mode the view type comes from subType: 0 and unknown values
                    // give ContentShowView, 2 commodity, 3 Weibo, 301 person. Each view gets
                    // params, is initialised with the page and is added to container, and init
                    // needs context to be a BaseActivity.
                    switch (item.subType) {
                        case 0: {
                            ContentShowView v = new ContentShowView(context);
                            v.setLayoutParams(params);
                            v.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(v);
                            break;
                        }
                        case 2: {
                            CommodityDetailPageView v = new CommodityDetailPageView(context);
                            v.setLayoutParams(params);
                            v.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(v);
                            break;
                        }
                        case 3: {
                            WeiboDetailPageView v = new WeiboDetailPageView(context);
                            v.setLayoutParams(params);
                            v.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(v);
                            break;
                        }
                        case 301: {
                            PersonDetailPageView v = new PersonDetailPageView(context);
                            v.setLayoutParams(params);
                            v.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(v);
                            break;
                        }
                        default: {
                            ContentShowView v = new ContentShowView(context);
                            v.setLayoutParams(params);
                            v.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(v);
                            break;
                        }
                    }
                }
            } else {
                // A failed status shows the server's message and passes the status itself to the
                // alert.
                ActionDispatcher.showAlertDialog((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            ActionDispatcher.showAlertDialog((Activity) context, context
                    .getString(R.string.network_error), null);
        }
        // Runs after every branch, so the loading dialog closes whether the page opened or an
        // alert appeared.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public ContentOpenTask(Context context, ActionItem item, String extra, int mode, ActionInnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        super();
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
        this.extra = extra;

        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * Any exception is printed and swallowed, so the method returns whatever result held before,
     * which is null on the task's only run.
     */
    private ShareInfo loadContent() {

        try {

            switch (item.subType) {
                // SubTypes 2, 3 and 301 send an empty source id, 0 as the sixth argument, a fixed
                // width of 200 and true as the last argument.
                case 2:

                    result = ApiClient.loadPage(context,
                            item.zid, item.actionId, "",
                            item.actionParam + extra, 1, 0, "", "", 200, item, true);
                    break;

                case 3:
                case 301:

                    result = ApiClient.loadPage(context,
                            item.zid, item.actionId, "",
                            item.actionParam + extra, 1, 0, "", "", 200, item, true);
                    break;

                // All other subTypes size the content to the screen, and this branch needs context
                // to be an Activity.
                default:
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay()
                            .getMetrics(dm);
                    // Example: a 720-pixel-wide display gives 720 - 40 = 680. Only a 40-pixel
                    // display yields 0, which falls back to 280.
                    int width = dm.widthPixels - 40;
                    if (width == 0) {
                        width = 280;
                    }

                    // Read from the private "htmlshow" preferences, defaulting to 0 when the key
                    // is absent, and passed as the sixth loadPage argument.
                    int NoOptimize = context.getSharedPreferences(
                            "htmlshow", Context.MODE_PRIVATE).getInt(
                            "NoOptimize", 0);

                    result = ApiClient.loadPage(context,
                            item.zid, item.actionId, item.sourceId,
                            item.actionParam + extra, 1, NoOptimize, "", "", width,
                            item, false);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
