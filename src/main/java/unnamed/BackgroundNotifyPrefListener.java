/*
 * Reacts to the background notification checkbox in local settings by starting or stopping a
 * notification service, updating the checkbox summary and saving the choice. A string resource
 * names the notification channel and picks the service: "http" selects CheckNewService and
 * "socket" selects TuisongService. The flag is written under "bgnotification" in the same
 * preferences file that the other settings listeners use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3440073.CheckNewService;
import cn.zhui.client3440073.LocalSettingsActivity;
import cn.zhui.client3440073.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPrefListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference checkPreference;
	
	public BackgroundNotifyPrefListener(final LocalSettingsActivity activity, final CheckBoxPreference checkPref) {
		this.activity = activity;
		this.checkPreference = checkPref;
	}
	
	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        final SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE).edit();
        // newValue is the checkbox's new Boolean state.
        if((Boolean)newValue) {
            // The channel string is compared for each branch; any other value starts or stops no
            // service, but the summary and the saved flag still change.
            if(activity.getString(R.string.parameter_channel_notify).equals("http"))
            	activity.startService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.parameter_channel_notify).equals("socket"))
            	activity.startService(new Intent(activity, TuisongService.class));
        	checkPreference.setSummary(activity.getString(R.string.backgroundnotification_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        }else{
            if(activity.getString(R.string.parameter_channel_notify).equals("http"))
            	activity.stopService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.parameter_channel_notify).equals("socket"))
            	activity.stopService(new Intent(activity, TuisongService.class));
            checkPreference.setSummary(activity.getString(R.string.backgroundnotification_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
	}
}
