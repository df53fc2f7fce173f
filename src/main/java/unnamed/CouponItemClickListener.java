/*
 * Opens a tapped coupon by dispatching its action with the activity context; coupons without an
 * action ignore the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
  private MyCouponActivity activity;

  /**
   * WeShop用户中心：我的优惠券。优惠券列表的OnItemClickListener。
   */
  public CouponItemClickListener(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The list position is one ahead of the coupon index, so position 1 reads coupon 0.
    if (MyCouponActivity.getCoupons(activity).get(position - 1).action != null) {
      // 打开优惠券
      ActionDispatcher.dispatch(MyCouponActivity.getActivityContext(activity),
          MyCouponActivity.getCoupons(activity).get(position - 1).action, null);
    }
  }

}
