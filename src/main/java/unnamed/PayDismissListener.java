/*
 * Closes the dialog and ends the payment screen, returning the pay info's uiControl value as the
 * activity result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
  private PaylistActivity activity;

  /**
   * 关闭对话框并结束支付页面。
   */
  public PayDismissListener(PaylistActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.setResult(activity.payInfo.uiControl);
    activity.finish();
  }

}
