/*
 * Finishes the options screen after a successful logout: clears the application's logged-in flag,
 * returns result code 10099 with whether the screen came from user info, shows a success toast and
 * closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;

/**
 * 退出登录成功后的回调。
 */
final class LogoutSuccessRunnable implements Runnable {
  private LogoutTask task;

  LogoutSuccessRunnable(LogoutTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    // The static flag is cleared first, before the result is set and the activity finishes.
    MyApplication.isLoggedIn = false;
    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo",
        task.listener.holder.parent.activity.fromUserInfo);
    task.listener.holder.parent.activity.setResult(
        10099, intent);
    Toast.makeText(task.listener.holder.parent.activity,
        task.listener.holder.parent.activity.getString(R.string.tip_logoutsuccess),
        Toast.LENGTH_SHORT).show();
    task.listener.holder.parent.activity.finish();
    // The progress dialog is dismissed only after finish has been requested.
    OptionListActivity.getProgressDialog(task.listener.holder.parent.activity).dismiss();
  }

}
