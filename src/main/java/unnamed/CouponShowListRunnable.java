/*
 * Shows the coupon list after CouponLoadTask succeeds with coupons: it makes the list visible,
 * hides the empty view, and sets a new CouponAdapter over the activity's initial coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.MyCouponActivity;

final class CouponShowListRunnable implements Runnable {
  private CouponLoadTask task;

  /**
   * 加载我的优惠券列表成功后。
   */
  CouponShowListRunnable(CouponLoadTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    MyCouponActivity.getListView(task.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.getEmptyView(task.activity).setVisibility(View.GONE);
    MyCouponActivity.getListView(task.activity).setAdapter(new CouponAdapter(task.activity,
        MyCouponActivity.getActivityContext(task.activity),
        MyCouponActivity.getInitialCoupons(task.activity)));
  }

}
