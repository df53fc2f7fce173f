/*
 * Hides the coupon list and shows the empty view for CouponPageLoadTask, both when a page load
 * yields no coupons and when it fails with none shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.MyCouponActivity;

final class CouponPageEmptyRunnable implements Runnable {
  private CouponPageLoadTask task;

  /**
   * 显示空状态。
   */
  CouponPageEmptyRunnable(CouponPageLoadTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
  }

}
