/*
 * Loads one page of the user's coupons, 20 per request, for the page number the activity holds,
 * and merges it into the activity's coupon list. The response is stored on the activity first, so
 * every later step reads it back from there; paging totals update only when the reply carries page
 * info. Page 1 replaces the list and later pages append to it, and the merged result decides
 * whether the empty view or the list is shown. A failed status posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
  final MyCouponActivity activity;

  /**
   * WeShop用户中心：分页加载我的优惠券列表。
   */
  public CouponPageLoadTask(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      Context context = MyCouponActivity.getActivityContext(activity);
      String apiUrl =
          ApiUrls.getBaseUrl(context, "")
              + "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
              + MyCouponActivity.getCurrentPage(activity)
              + "&PageSize=20"
              + ApiUrls.getCommonParams(context);
      MyCouponActivity.setPageResponse(activity,
          new CouponListResponse(HttpClient.request(context, apiUrl,
              0, true, false)));

      if (MyCouponActivity.getPageResponse(activity).status.success) {
        if (MyCouponActivity.getPageResponse(activity).pageInfo != null) {
          MyCouponActivity.setTotalPage(activity,
              MyCouponActivity.getPageResponse(activity).pageInfo.totalPage);
          MyCouponActivity.setTotalCount(activity,
              MyCouponActivity.getPageResponse(activity).pageInfo.totalCount);
        }

        // Example: current page 3 with total page 3 marks the last page; if no page info arrived,
        // the comparison uses whatever total the activity already held.
        if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getTotalPage(activity)) {
          MyCouponActivity.getListView(activity).isLastPage = true;
        } else {
          MyCouponActivity.getListView(activity).isLastPage = false;
        }

        if (MyCouponActivity.getCurrentPage(activity) > 1) {
          MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getPageResponse(activity).coupons);
        } else {
          MyCouponActivity.setCoupons(activity, MyCouponActivity.getPageResponse(activity).coupons);
        }
        // Extra coupons are appended on every successful page, after either the replace or the
        // append above.
        if (MyCouponActivity.getPageResponse(activity).extraCoupons != null
            && MyCouponActivity.getPageResponse(activity).extraCoupons.size() > 0) {
          MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getPageResponse(activity).extraCoupons);
        }
        if (MyCouponActivity.getCoupons(activity) == null
            || MyCouponActivity.getCoupons(activity).size() <= 0) {
          MyCouponActivity.getHandler(activity).post(new CouponPageEmptyRunnable(this));
        } else {
          MyCouponActivity.getHandler(activity).post(new CouponPageShowRunnable(this));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // A failed load with no coupons shown yet shows the empty state.
      if (MyCouponActivity.getCoupons(activity) == null
          || MyCouponActivity.getCoupons(activity).size() <= 0) {
        MyCouponActivity.getHandler(activity).post(new CouponPageEmptyRunnable(this));
      }
    }
  }

}
