/*
 * Draws a coupon by redeem code. It builds the draw request URL from the base URL, the encoded
 * code and the common parameters, sends it, and posts a success or failure runnable to the
 * activity's handler depending on the response status. Each path, the error lambda included,
 * dismisses the activity's progress dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client3440073.MyCouponActivity;
import cn.zhui.client3440073.R;

public final class CouponDrawTask implements Runnable {
  /**
   * Package-visible so the success and failure runnables can reach the activity through the task.
   */
  final MyCouponActivity activity;
  private String key;

  /**
   * WeShop用户中心：领取优惠券。
   */
  public CouponDrawTask(MyCouponActivity activity, String key) {
    this.activity = activity;
    this.key = key;
  }

  @Override
  public final void run() {
    try {
      Context context = MyCouponActivity.getActivityContext(activity);
      // 用户输入的兑换码需编码后再拼入URL
      String redeemKey = key == null ? null : URLEncoder.encode(key, "UTF-8");
      String apiUrl =
          ApiUrls.getBaseUrl(context, "")
              + "/weshop/coupon/WsDrawCoupon.json?" + "key="
              + redeemKey
              + ApiUrls.getCommonParams(context);
      CouponDrawResponse response =
          new CouponDrawResponse(HttpClient.request(context, apiUrl,
              0, true, false));

      // The status flag alone picks which runnable is posted; both receive the whole response.
      if (response.status.success) { // 成功
        MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, response));
      } else {
        MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, response));
      }

    } catch (Exception e) {
      // A network or reply error dismisses the progress dialog and says so.
      e.printStackTrace();
      MyCouponActivity.getHandler(activity).post(() -> {
        MyCouponActivity.getProgressDialog(activity).dismiss();
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
      });
    }

  }

}
