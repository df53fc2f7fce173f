/*
 * Closes the coupon-draw dialog when its cancel button is tapped; only the dialog is kept, and the
 * activity passed in is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponDrawCancelClickListener implements android.view.View.OnClickListener {
  private Dialog dialog;

  /**
   * WeShop用户中心：领取优惠券对话框：取消。
   */
  public CouponDrawCancelClickListener(MyCouponActivity activity, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }

}
