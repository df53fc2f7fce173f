/*
 * Handles the confirm button of the coupon-draw dialog: a non-empty code typed in the input starts
 * a draw through the activity, and the dialog closes either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponDrawClickListener implements android.view.View.OnClickListener {
  private MyCouponActivity activity;
  private EditText input;
  private Dialog dialog;

  /**
   * WeShop用户中心：领取优惠券对话框：确定。
   */
  public CouponDrawClickListener(MyCouponActivity activity, EditText input, Dialog dialog) {
    this.activity = activity;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Empty input skips drawCoupon, but the dismiss below still runs.
    if (input.getText().length() > 0 && !input.getText().equals("")) {
      MyCouponActivity.drawCoupon(activity, input.getText().toString());
    }
    dialog.dismiss();
  }

}
