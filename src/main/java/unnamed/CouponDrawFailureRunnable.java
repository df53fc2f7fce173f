/*
 * Runs after a failed coupon draw: it closes the activity's progress dialog and shows the server's
 * status message from the response as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
  private CouponDrawTask task;
  private CouponDrawResponse response;

  /**
   * 领取优惠券，失败后回调。
   */
  CouponDrawFailureRunnable(CouponDrawTask task,
      CouponDrawResponse response) {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    MyCouponActivity.getProgressDialog(task.activity).dismiss();
    Toast
        .makeText(MyCouponActivity.getActivityContext(task.activity), response.status.message,
            Toast.LENGTH_SHORT)
        .show();
  }

}
