/*
 * Click handler that closes the given dialog and then reloads the coupon activity, so the list
 * refreshes once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3440073.MyCouponActivity;

public final class DismissDialogListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private Dialog dialog;

  public DismissDialogListener(MyCouponActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
    MyCouponActivity.reload(this.activity);
  }
}
