/*
 * Handles the payment result message on the handler's thread. For message 1 it closes the progress
 * dialog, cuts the braced status out of the result text, and checks the text with the response's
 * verify key. A verify result of 1 shows an unfinished-payment alert, status {9000} finishes the
 * screen with the uiControl result, and any other status shows an error string looked up by name.
 * Parsing or lookup failures show the raw result text instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3440073.PaylistActivity;
import cn.zhui.client3440073.R;

/**
 * 支付宝支付：处理支付结果。
 */
public final class PayResultHandler extends Handler {
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity activity) {
    // super() binds the handler to the looper of the thread that constructs it.
    super();
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    try {
      String strRet = (String) msg.obj;
      switch (msg.what) {
        case 1:
          activity.closeProgress();
          try {
            // Example: for text containing resultStatus={9000}; start lands on the opening brace,
            // end on the closing one, and compareStr is {9000}.
            int start =
                strRet.indexOf("resultStatus=")
                    + "resultStatus=".length();
            int end = strRet.indexOf("}", start);
            String compareStr = strRet.substring(start, end + 1);
            PayResultParser payResultParser = new PayResultParser(strRet);
            if (payResultParser.verify(PaylistActivity.getPayResponse(activity).verifyKey) == 1) {
              ApiClient.showAlert(activity,
                  activity.getString(R.string.tip_title),
                  activity.getResources().getString(R.string.pay_unfinished),
                  android.R.drawable.ic_dialog_alert);
            } else {
              if (compareStr.equals("{9000}")) {
                activity.setResult(activity.payInfo.uiControl);
                activity.finish();
              } else {
                // 其他状态值则为支付失败
                String tipInfo =
                    "alpay_error_"
                        + compareStr.substring(1,
                            compareStr.length() - 1);
                // When no resource has that name, getIdentifier returns 0, getString throws, and
                // the catch below shows the raw result.
                String errorCode =
                    activity.getString(activity
                        .getResources().getIdentifier(
                            tipInfo, "string" /* 资源类型 */,
                            activity.getPackageName() /* 包名 */));
                ApiClient.showAlert(activity,
                    activity.getString(R.string.tip_title),
                    errorCode,
                    R.drawable.ic_dialog_alert);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            ApiClient
                .showAlert(activity, activity.getString(R.string.tip_title),
                    strRet, R.drawable.ic_dialog_alert);
          }
          break;
      }
      super.handleMessage(msg);
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

}
