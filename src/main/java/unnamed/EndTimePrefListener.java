/*
 * Saves the chosen end time from a list preference and shows it in that preference's summary.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3440073.LocalSettingsActivity;
import cn.zhui.client3440073.R;

public final class EndTimePrefListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference listPreference;
	
	public EndTimePrefListener(final LocalSettingsActivity activity, final ListPreference listPref) {
		this.activity = activity;
		this.listPreference = listPref;
	}
	
	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // The summary is the selected value followed by the points_time string; for a value of
        // "22" it reads "22" plus that text.
        listPreference.setSummary((String)newValue + activity.getString(R.string.points_time));
        final SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE).edit();
        // Stored under "endtime" in the shared settings file that the start time listener also
        // writes.
        editor.putString("endtime", (String)newValue);
        editor.commit();
        // Returning true lets the list preference keep the new value as well.
        return true;
	}
}
