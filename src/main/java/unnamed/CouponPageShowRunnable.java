/*
 * Runnable that, when run, passes the load task's activity to the static
 * MyCouponActivity.updateList.
 */
package unnamed;

import cn.zhui.client3440073.MyCouponActivity;

/**
 * 以上页面列表成功获取加载后执行。
 */
final class CouponPageShowRunnable implements Runnable {
  private CouponPageLoadTask task;

  CouponPageShowRunnable(CouponPageLoadTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    MyCouponActivity.updateList(task.activity);
  }

}
