/*
 * Retries loading the coupons by calling the activity's reload, the same work as
 * CouponReloadRunnable.
 */
package unnamed;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponRetryRunnable implements Runnable {
  private MyCouponActivity activity;

  /**
   * WeShop用户中心：重试加载我的优惠券。
   */
  public CouponRetryRunnable(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    MyCouponActivity.reload(activity);
  }

}
