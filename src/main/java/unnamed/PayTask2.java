/*
 * Fetches payment order details from the server in the background and then starts the chosen
 * payment method on the UI thread. requestPay builds the PayGet URL from the pay info fields,
 * payType and the common parameters, stores the reply on the activity, and returns false on a
 * failed status or any exception. onPostExecute acts only on true: type 1 hands the order info to
 * PayHelper with the activity's pay handler, and type 2 passes it to PayUtil.startPay. Other types
 * do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3440073.PaylistActivity;
import cn.zhui.client3440073.R;

public final class PayTask2 extends AsyncTask {
  final PaylistActivity activity;
  private ActionItem payInfo;
  private Context context;
  private int payType;

  /**
   * 获取支付信息，继而根据付款方式调用相应的支付逻辑。
   */
  public PayTask2(PaylistActivity activity, ActionItem payInfo,
      Context context, int payType) {
    super();
    this.activity = activity;
    this.payInfo = payInfo;
    this.context = context;
    this.payType = payType;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    // 向服务器端请求订单信息
    return requestPay();
  }

  @Override
  protected final void onPostExecute(Object result) {
    Boolean bResult = (Boolean) result;
    if (bResult) {
      try {
        switch (payType) {
          case 1:
            // 在远程返回订单信息后,调用付款
            PayHelper payHelper = new PayHelper();
            String strOrderInfo = PaylistActivity.getPayResponse(activity).orderInfo;
            // Only when pay returns true is the old progress dialog closed and a new one, showing
            // the switch_to_alipay message, stored on the activity.
            if (payHelper.pay(strOrderInfo,
                PaylistActivity.getPayHandler(activity), 1, activity)) {
              activity.closeProgress();
              PaylistActivity.setProgressDialog(activity,
                  ApiClient.showProgress(activity, null,
                      activity.getString(R.string.switch_to_alipay),
                      false));
            }
            break;
          case 2:
            activity.closeProgress();
            // 获取订单号
            String chinapayOrderNumber = PaylistActivity.getPayResponse(activity).orderInfo;
            String mode = "00";
            int rspCode =
                PayUtil.startPay(activity, null, null,
                    chinapayOrderNumber, mode);
            // A non-zero code from startPay opens a dialog whose confirm and cancel buttons get
            // listeners built with this task.
            if (rspCode != 0) {
              AlertDialog.Builder builder =
                  new AlertDialog.Builder(activity);
              builder
                  .setIcon(2130837672)
                  .setTitle(R.string.tip_title)
                  .setMessage(R.string.chinapay_no_install)
                  .setPositiveButton(
                      R.string.btn_confirm,
                      new PayConfirmListener(this))
                  .setNegativeButton(R.string.btn_cancel, // 取消
                      new PayCancelListener(this));
              AlertDialog payChinapayDialog = builder.create();
              payChinapayDialog.show();
            }
            break;
        }
      } catch (Exception e) {
        // Any exception while starting payment shows a short switch_failure toast instead.
        Toast.makeText(activity, R.string.switch_failure,
            Toast.LENGTH_SHORT).show();
      }

    }
    super.onPostExecute(result);
  }

  private Boolean requestPay() {
    Boolean result = true;
    try {
      String apiUrl =
          ApiUrls.getBaseUrl(context, payInfo.serverUrl) + "/pay/PayGet."
              + ApiUrls.extension + "?" + "ActionID=" + payInfo.actionId
              + "&SourceID=" + payInfo.sourceId + "&ZID="
              + payInfo.zid + payInfo.extraParams
              + "&PayType=" + payType
              + "&UIControl="
              + payInfo.uiControl + ApiUrls.getCommonParams(context);
      // cacheMode is passed as is, and the next flag is true only when it is zero or more, so -1
      // gives false.
      PaylistActivity.setPayResponse(activity,
          new PayResponse(HttpClient.request(context, apiUrl,
              payInfo.cacheMode, payInfo.cacheMode >= 0, false)));

      // 若返回结果失败
      if (!PaylistActivity.getPayResponse(activity).status.success) {
        result = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      result = false;
    }

    return result;
  }
}
