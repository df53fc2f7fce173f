package unnamed;

import cn.zhui.client3440073.OptionListActivity;

/**
 * Sends the logout request and posts success or failure to the activity handler.
 */
final class LogoutTask implements Runnable {
  final LogoutClickListener holder;

  LogoutTask(LogoutClickListener holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    try {
      OptionListActivity activity = holder.holder.parent.activity;
      String apiUrl = ApiUrls.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout."
          + ApiUrls.extension + "?" + ApiUrls.getCommonParams(activity);
      LoadResult result =
          new LoadResult(HttpClient.request(activity, apiUrl, 0, true, false).getObject(
              "StatusInfo"));
      if (result.success) {
        holder.holder.parent.activity.handler.post(new LogoutSuccessRunnable(this));
      } else {
        holder.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
      holder.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));
    }
  }

}
