/*
 * Opens LocalSettingsActivity when the bound view is tapped, starting it from the activity held by
 * the settings holder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.LocalSettingsActivity;

final class OpenSettingsClickListener implements android.view.View.OnClickListener {
  private SettingsHolder holder;

  /**
   * 打开本地设置。
   */
  OpenSettingsClickListener(SettingsHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(holder.activity, LocalSettingsActivity.class);
    holder.activity.startActivity(intent);
  }

}
