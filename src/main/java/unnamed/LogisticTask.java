/*
 * Fetches logistics information for the action's parameter on a background thread while a loading
 * dialog shows, then presents it on the UI thread. With a non-negative mode it opens BaseActivity
 * with the result and the action's fields as extras. Mode 0 is a plain start; mode 1 starts for a
 * result with request code 60234. With a negative mode it builds a WeShopLogisticView inside the
 * given container. A failed status or a null result shows an alert instead.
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
import cn.zhui.client3440073.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask
{
    private ActionItem actionItem;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private LoadingDialog progressDialog;

    private LogisticResult logisticInfo;

    private Intent intent;

    public LogisticTask(Context context, ActionItem action, int mode, ActionInnerItem inner,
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
        return loadLogistic();
    }

    private LogisticResult loadLogistic()
    {
        try
        {
            // If the request throws, logisticInfo stays null, and onPostExecute shows the
            // http_fail alert.
            logisticInfo = ApiClient.getLogistic(context, actionItem.actionParam);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return logisticInfo;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The cast result and the logisticInfo field hold the same object, because doInBackground
        // returns the field.
        LogisticResult logisticInfo = (LogisticResult) result;
        if (logisticInfo != null)
        {
            if (logisticInfo.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LogisticInfo", this.logisticInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened screen is flagged NO_HISTORY and is dropped
                    // from the back stack when left.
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
                    WeShopLogisticView logisticView = new WeShopLogisticView(context);
                    logisticView.setLayoutParams(layoutParams);
                    logisticView.setData((BaseActivity) context, this.logisticInfo);
                    container.addView(logisticView);
                }
            }
            else
                ActionDispatcher.showAlertDialog((BaseActivity) context, logisticInfo.status.message, logisticInfo.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
