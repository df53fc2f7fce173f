/*
 * Reloads the coupon screen by calling the activity's reload when run, for code that needs a
 * Runnable.
 */
package unnamed;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
  private MyCouponActivity activity;

  /**
   * WeShop用户中心：重新加载我的优惠券。用户中心：我的优惠券。
   */
  public CouponReloadRunnable(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    MyCouponActivity.reload(activity);
  }

}
