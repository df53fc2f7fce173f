/*
 * Opens ManageAccountActivity from a dialog button with isExtends set to true; the dialog and the
 * pressed button are not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3440073.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
  private AccountHolder holder;

  /**
   * WeShop用户中心：管理帐号。
   */
  ManageAccountClickListener(AccountHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dlg, int which) {
    Intent intent = new Intent(holder.parent.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    holder.parent.activity.startActivity(intent);
  }

}
