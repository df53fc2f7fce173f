/*
 * Reads TID or toUID from the action's "&"-separated parameter and starts WeShopPayActivity for a
 * result with request code 60234. It passes both ids, the action's pay type list and a ResultCode
 * extra of 60235. The loading dialog shown at construction is dismissed when the task finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.WeShopPayActivity;

public final class PayTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private LoadingDialog progressDialog;

    public PayTask(Context context, ActionItem action)
    {
        this.context = context;
        actionItem = action;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        long TID = 0;
        long toUID = 0;
        // only the first TID or toUID parameter is taken
        String paramAry[] = actionItem.actionParam.split("&");
        // For "TID=42&toUID=7" the loop sets TID to 42 and breaks, so toUID stays 0. A parameter
        // with neither key leaves both at 0.
        for (int i = 0; i < paramAry.length; i++)
        {
            if (paramAry[i].indexOf("TID") >= 0)
            {
                // The text after the first "=" must parse as a long; a missing or non-numeric
                // value makes parseLong throw.
                TID = Long.parseLong((paramAry[i].split("="))[1]);
                break;
            }
            if (paramAry[i].indexOf("toUID") >= 0)
            {
                toUID = Long.parseLong((paramAry[i].split("="))[1]);
                break;
            }
        }
        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", TID);
        intent.putExtra("toUID", toUID);
        intent.putExtra("PayTypeList", actionItem.payTypeList);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        // The return value is unused; onPostExecute only dismisses the dialog.
        return null;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
