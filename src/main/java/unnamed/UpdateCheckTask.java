/*
 * Checks for an app update and reports through the options activity's handler. A successful status
 * builds a three-line message from the title, the new-version tip, the version and the update
 * time, and posts it with the download URL to UpdateSuccessRunnable. A failed status posts the
 * result to UpdateFailureRunnable, and any exception goes to UpdateErrorRunnable.
 */
package unnamed;

import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;

final class UpdateCheckTask implements Runnable {
  final UpdateHolder holder;

  /**
   * 检查更新。
   */
  UpdateCheckTask(UpdateHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    try {
      OptionListActivity activity = holder.parent.activity;
      String apiUrl = ApiUrls.getBaseUrl(activity, "") + "/utility/Update." + ApiUrls.extension + "?"
          + ApiUrls.getCommonParams(activity);
      UpdateResult result =
          new UpdateResult(HttpClient.request(activity, apiUrl, 0,
              true, true));

      if (result.status.success) {
        // Each label is joined to its value with a full-width colon, and the lines are separated
        // by newlines.
        String content =
            holder.parent.activity.getString(R.string.alert_inupdate_title) + "："
                + holder.parent.activity.getString(R.string.inupdate_tip_havenew) + "\n"
                + holder.parent.activity.getString(R.string.alert_inupdate_version) + "：" + result.version + "\n"
                + holder.parent.activity.getString(R.string.alert_inupdate_time) + "：" + result.updateTime;
        holder.parent.activity.handler.post(new UpdateSuccessRunnable(this, content, result.downloadUrl));
      } else { // 失败
        holder.parent.activity.handler.post(new UpdateFailureRunnable(this, result));
      }
    } catch (Exception e) {
      holder.parent.activity.handler.post(new UpdateErrorRunnable(this, e));
    }
  }

}
