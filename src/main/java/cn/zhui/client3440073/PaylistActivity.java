/*
 * Reads the "PayInfo" item, shows its title as the whole screen, opens a progress dialog and
 * starts PayTask2 with the item and its subType. The task's response is stored through
 * setPayResponse, and the payment result goes to PayResultHandler, reached through getPayHandler;
 * closeProgress and setProgressDialog let those helpers end or replace the dialog.
 */
package cn.zhui.client3440073;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTask2;

/**
 * Pays in one way (payInfo.subType: 1 Alipay, 2 UnionPay): fetches the payment's trade from the
 * server and hands it to the payment SDK. Once paid, the screen closes with payInfo.uiControl.
 */
public class PaylistActivity extends Activity
{
    public ActionItem payInfo;
    private PayResponse payResponse;
    private ProgressDialog progressDialog;
    private Handler payHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra makes payInfo null, and payInfo.title below then throws.
        payInfo = (ActionItem) getIntent().getSerializableExtra("PayInfo");
        TextView title = new TextView(this);
        title.setText(payInfo.title);
        setContentView(title);
        // Created before the task starts, so the handler exists whenever the task's result
        // arrives.
        payHandler = new PayResultHandler(this);
        progressDialog = ApiClient.showProgress(this, null, getString(R.string.loading), true);
        new PayTask2(this, payInfo, this, payInfo.subType).execute();
    }

    public void closeProgress()
    {
        // Checks for null because setProgressDialog may store null.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public static PayResponse getPayResponse(PaylistActivity activity)
    {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response)
    {
        activity.payResponse = response;
    }

    public static Handler getPayHandler(PaylistActivity activity)
    {
        return activity.payHandler;
    }

    public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog)
    {
        activity.progressDialog = dialog;
    }
}
