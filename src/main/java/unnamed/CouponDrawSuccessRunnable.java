/*
 * Runs after a successful coupon draw: it closes the progress dialog, then hands the response's
 * result to the activity's onCouponDrawn.
 */
package unnamed;

import cn.zhui.client3440073.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
  private CouponDrawTask task;
  private CouponDrawResponse response;

  /**
   * 领取优惠券，成功后回调。
   */
  CouponDrawSuccessRunnable(CouponDrawTask task,
      CouponDrawResponse response) {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    MyCouponActivity.getProgressDialog(task.activity).dismiss();
    // The dialog is already dismissed by the time the activity handles the drawn coupon.
    MyCouponActivity.onCouponDrawn(task.activity, response.result);
  }

}
