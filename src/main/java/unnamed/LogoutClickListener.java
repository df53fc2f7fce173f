/*
 * Starts logout when the dialog button is pressed: it shows the options screen's progress dialog,
 * then runs LogoutTask on a new thread so the request stays off the caller's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
  final LogoutHolder holder;

  /**
   * 退出登录逻辑。
   */
  LogoutClickListener(LogoutHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dlg, int which) {
    OptionListActivity.getProgressDialog(holder.parent.activity).show();
    new Thread(new LogoutTask(this)).start();
  }

}
