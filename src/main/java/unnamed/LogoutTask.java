/*
 * Sends the logout request on the thread LogoutClickListener starts and reports back through the
 * options activity's handler. Only the StatusInfo object of the reply is read; its success flag
 * picks LogoutSuccessRunnable, and both a failed status and any exception post
 * LogoutFailureRunnable.
 */
package unnamed;

import cn.zhui.client3440073.OptionListActivity;

final class LogoutTask implements Runnable {
  /**
   * Package-visible so the posted runnables can walk listener, holder and parent to the activity.
   */
  final LogoutClickListener listener;

  LogoutTask(LogoutClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      OptionListActivity activity = listener.holder.parent.activity;
      String apiUrl = ApiUrls.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout."
          + ApiUrls.extension + "?" + ApiUrls.getCommonParams(activity);
      LoadResult result =
          new LoadResult(HttpClient.request(activity, apiUrl, 0, true, false).getObject(
              "StatusInfo"));
      if (result.success) {
        listener.holder.parent.activity.handler.post(new LogoutSuccessRunnable(this));
      } else {
        listener.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
      listener.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));
    }
  }

}
