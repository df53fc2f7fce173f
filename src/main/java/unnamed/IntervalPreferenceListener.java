/*
 * Reacts to a change of the check interval setting: it shows the matching entry as the preference
 * summary, saves the new value under "interval" in the app's private preferences, and restarts
 * CheckNewService when the PUSH_METHOD string resource is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3440073.CheckNewService;
import cn.zhui.client3440073.LocalSettingsActivity;
import cn.zhui.client3440073.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
  private LocalSettingsActivity activity;
  private ListPreference preference;

  /**
   * 对应时间间隔 的监听器，不要忘记将新的值写入到SharePreference中。
   */

  public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference preferenceObj, Object newValue) {
    // Searches only the first three intervalValues; the matching index picks the summary, so a
    // newValue equal to intervalValues[1] shows intervalEntries[1].
    int i = 0;
    while (i < 3) {
      if (activity.intervalValues[i].equals(newValue)) break;
      i++;
    }
    preference.setSummary(activity.intervalEntries[i]);
    SharedPreferences.Editor preferenceEditor =
        activity.getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE).edit();
    preferenceEditor.putString("interval", (String) newValue);
    // commit writes synchronously, so the value is stored before the service restart below.
    preferenceEditor.commit();

    if (activity.getString(R.string.PUSH_METHOD).equals("http")) {
      activity.stopService(new Intent(activity, CheckNewService.class));
      activity.startService(new Intent(activity, CheckNewService.class));
    }
    // Returning true lets the preference keep the new value.
    return true;
  }

}
