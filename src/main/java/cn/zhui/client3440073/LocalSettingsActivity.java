/*
 * Loads the preference screen from the localsettings XML, then attaches a change listener to each
 * of five preferences, found by the keys bgnotification, interval, starttime, endtime and vibrate.
 * Each listener receives both this activity and its own preference, so it can read the interval
 * arrays kept here and update that preference itself.
 */
package cn.zhui.client3440073;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPrefListener;
import unnamed.EndTimePrefListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePrefListener;
import unnamed.VibratePrefListener;

/**
 * Local settings of the background notification: on or off, check interval, the hours it checks
 * between, vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
    /**
     * Filled from resources in onCreate before any listener is attached, and public so the
     * listeners given this activity can read them.
     */
    public String[] intervalValues;
    public CharSequence[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.localsettings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getTextArray(R.array.interval_entries);
        // findPreference returns null for a key missing from the XML, and the listener call would
        // then throw here.
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPrefListener(this, notify));
        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        start.setOnPreferenceChangeListener(new StartTimePrefListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setOnPreferenceChangeListener(new EndTimePrefListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setOnPreferenceChangeListener(new VibratePrefListener(this, vibrate));
    }
}
