/*
 * Loads the user's coupon list in one request. On a successful status it stores the coupons in the
 * activity as the initial list, then posts either the empty-state runnable or the runnable that
 * shows the list. A failed status or any exception leaves the screen untouched; exceptions are
 * only printed.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponLoadTask implements Runnable {
  final MyCouponActivity activity;

  /**
   * WeShop用户中心：加载我的优惠券列表。
   */
  public CouponLoadTask(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      Context context = MyCouponActivity.getActivityContext(activity);
      String apiUrl =
          ApiUrls.getBaseUrl(context, "")
              + "/weshop/coupon/wsusercouponlist.json"
              + "?ft=-2" + ApiUrls.getCommonParams(context);
      CouponListResponse response =
          new CouponListResponse(HttpClient.request(context, apiUrl, 0, true, false));

      if (response.status.success) {  // 加载成功
        MyCouponActivity.setInitialCoupons(activity, response.coupons);
        // A null list and a zero-size list are both treated as empty.
        if (MyCouponActivity.getInitialCoupons(activity) == null
            || MyCouponActivity.getInitialCoupons(activity).size() <= 0) {
          MyCouponActivity.getHandler(activity).post(new CouponEmptyStateRunnable(this));
        } else {
          MyCouponActivity.getHandler(activity).post(new CouponShowListRunnable(this));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
