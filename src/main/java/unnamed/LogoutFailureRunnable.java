/*
 * Reports a failed logout: shows the logout-failure toast on the options activity, then dismisses
 * the progress dialog that LogoutClickListener showed.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;

final class LogoutFailureRunnable implements Runnable {
  private LogoutTask task;

  LogoutFailureRunnable(LogoutTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    Toast.makeText(task.listener.holder.parent.activity,
        task.listener.holder.parent.activity.getString(R.string.tip_logoutfailure),
        Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(task.listener.holder.parent.activity).dismiss();
  }

}
