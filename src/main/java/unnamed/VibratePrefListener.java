/*
 * Updates the vibrate checkbox summary and saves the vibrate flag when the setting changes.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3440073.LocalSettingsActivity;
import cn.zhui.client3440073.R;

public final class VibratePrefListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference checkPreference;
	
	public VibratePrefListener(final LocalSettingsActivity activity, final CheckBoxPreference checkPref) {
		this.activity = activity;
		this.checkPreference = checkPref;
	}
	
	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // newValue is the new Boolean state and selects the vibrate_on or vibrate_off summary.
        checkPreference.setSummary((Boolean)newValue ? activity.getString(R.string.vibrate_on) : activity.getString(R.string.vibrate_off));
        // Saved under "vibrate" in the same settings file as the other local settings, with the
        // edit committed at once.
        activity.getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean)newValue).commit();
        return true;
	}
}
