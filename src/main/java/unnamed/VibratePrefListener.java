package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3440073.LocalSettingsActivity;

public final class VibratePrefListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference checkPreference;
	
	public VibratePrefListener(final LocalSettingsActivity activity, final CheckBoxPreference checkPref) {
		this.activity = activity;
		this.checkPreference = checkPref;
	}
	
	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        checkPreference.setSummary((Boolean)newValue ? activity.getString(2131165338) : activity.getString(2131165339));
        activity.getSharedPreferences("cn.zhui.client3440073_preferences", 0).edit().putBoolean("vibrate", (Boolean)newValue).commit();
        return true;
	}
}
