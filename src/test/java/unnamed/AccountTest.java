/*
 * Robolectric tests that drive the account and settings screens against the local API server set
 * up by AppTestBase: login, password and username changes, profile, the account rows, logout, the
 * update check, local settings, the new-content alert and the media player. The helpers open a
 * screen by dispatching an ActionItem from a fully built main activity, then build whatever
 * activity was started last with its own intent. Screens are therefore reached through the same
 * navigation the app uses, and the chained helpers must run in order. Each wait goes through
 * waitFor, which advances the main looper between checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zhui.client3440073.AlarmAlert;
import cn.zhui.client3440073.ChangePasswordActivity;
import cn.zhui.client3440073.ChangeUsernameActivity;
import cn.zhui.client3440073.CheckNewService;
import cn.zhui.client3440073.LocalSettingsActivity;
import cn.zhui.client3440073.LoginActivity;
import cn.zhui.client3440073.ManageAccountActivity;
import cn.zhui.client3440073.MediaPlayerActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.UserInfoActivity;
import cn.zhui.client3440073.main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class AccountTest extends AppTestBase
{
    /** Opens the screen of an action of the given type from main, as the menu does. */
    private Activity open(int type, String param)
    {
        // main is built through setup so it is resumed before the action is dispatched; the cast
        // to the expected screen is left to the caller.
        main home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        ActionDispatcher.dispatch(home, item, null);
        return started(home);
    }

    /** Builds the screen the activity started last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Activity from)
    {
        // Idling first runs any startActivity call that was posted to the main looper, so the
        // intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // or null once none remain.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try
        {
            // The activity named by the intent's component is built with that same intent so its
            // extras reach it; T is inferred at the call site, and a wrong type fails there with a
            // ClassCastException.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        }
        catch (ClassNotFoundException e)
        {
            // An unknown class name fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    private static void fill(Activity activity, int field, String text)
    {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void waitForToast(String text)
    {
        // Only the latest toast is compared, so a matching toast that has already been replaced by
        // another one will never satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text view under the view showing the text. */
    private static View find(View view, String text)
    {
        // Depth-first search for a text view whose text matches exactly; a match is searched for a
        // second time in order to return it, and null comes back when nothing matches, so the
        // caller's click then throws.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (find(((ViewGroup) view).getChildAt(i), text) != null)
                return find(((ViewGroup) view).getChildAt(i), text);
        return null;
    }

    private LoginActivity login(String name, String password)
    {
        // Returns right after the click without waiting, so callers can check both the failure
        // path and the success path.
        LoginActivity login = (LoginActivity) open(ActionDispatcher.LOGIN, "");
        fill(login, R.id.loginname, name);
        fill(login, R.id.passwd, password);
        login.findViewById(R.id.button).performClick();
        return login;
    }

    @Test
    public void loginStoresTheLoginOrShowsTheServersMessage()
    {
        // The empty-password attempt is followed by a wrong one on the same screen.
        LoginActivity login = login("alice", "");
        fill(login, R.id.passwd, "wrong");
        login.findViewById(R.id.button).performClick();
        waitForToast("Wrong user name or password");
        assertFalse(login.isFinishing());
        // Two clicks have been made but exactly one request to the login path is logged, so one of
        // the two attempts never reached the server.
        assertEquals(1, ShadowLog.getLogsForTag("ZhuiDebug").stream().filter(log -> log.msg.contains("/passport/UserLogin")).count());
        fill(login, R.id.passwd, "secret");
        login.findViewById(R.id.button).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        SharedPreferences prefs = login.getSharedPreferences("login", Context.MODE_PRIVATE);
        // The stored login string must equal the static ApiUrls.loginStr, and the following
        // assertion pins its length at 36.
        assertEquals(ApiUrls.loginStr, prefs.getString("loginstr", ""));
        assertEquals(36, ApiUrls.loginStr.length());
        assertEquals("alice", prefs.getString("username", ""));
        // No log message may contain either of the passwords typed.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("secret") || log.msg.contains("wrong")));
    }

    private void loggedIn()
    {
        // The login screen finishes only on success, as the first test shows, so this blocks until
        // the session exists.
        waitFor(login("alice", "secret")::isFinishing);
    }

    /** The account management screen, reached from the options' account row. */
    private ManageAccountActivity manageAccount()
    {
        Activity options = open(ActionDispatcher.OPTIONS, "");
        find(options.findViewById(R.id.container), "Account management").performClick();
        // Opening account management asks for confirmation first; the positive button goes on to
        // start the screen.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return started(options);
    }

    private Activity manageAccount(int row)
    {
        ManageAccountActivity manage = manageAccount();
        // Position and id are both the row index; the rows are the four listed in
        // manageAccountRowsOpenTheirScreens.
        manage.listView.performItemClick(null, row, row);
        return started(manage);
    }

    @Test
    public void changePasswordShowsTheServersMessageAndClosesOnSuccess()
    {
        loggedIn();
        ChangePasswordActivity activity = (ChangePasswordActivity) manageAccount(1);
        fill(activity, R.id.OldPassword, "wrong");
        fill(activity, R.id.NewPassword, "better");
        activity.findViewById(R.id.update).performClick();
        waitForToast("The old password is wrong");
        assertFalse(activity.isFinishing());
        // A value is stored under password before the successful change so that the last assertion
        // can show the change clears it to an empty string.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("password", "kept").commit();
        fill(activity, R.id.OldPassword, "secret");
        activity.findViewById(R.id.update).performClick();
        waitFor(activity::isFinishing);
        // The success toast is checked after the screen is finishing, so it must be raised while
        // or after the screen closes.
        waitForToast("Your password has been changed");
        assertEquals("", activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("password", null));
    }

    @Test
    public void changeUsernameKeepsTheNewName()
    {
        loggedIn();
        ChangeUsernameActivity activity = (ChangeUsernameActivity) manageAccount(0);
        fill(activity, R.id.Username, "bob");
        fill(activity, R.id.Password, "secret");
        activity.findViewById(R.id.update).performClick();
        // The rejected name keeps the screen open with the password still filled, so the second
        // attempt changes only the name.
        waitForToast("The user name bob can't be taken");
        fill(activity, R.id.Username, "carol");
        activity.findViewById(R.id.update).performClick();
        waitForToast("Your user name is now carol");
        assertTrue(activity.isFinishing());
        assertEquals("carol", activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
    }

    @Test
    public void profileShowsTheLoggedInUser()
    {
        loggedIn();
        UserInfoActivity activity = (UserInfoActivity) manageAccount(3);
        // The name and the id appear in one text view, joined by a newline.
        waitFor(() -> texts(activity.findViewById(R.id.container)).contains("User name: alice\nUser ID: 1001"));
        assertEquals("Profile", activity.getTitle().toString());
    }

    @Test
    public void manageAccountRowsOpenTheirScreens()
    {
        ManageAccountActivity manage = manageAccount();
        assertEquals(4, manage.listView.getCount());
        Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        for (int row = 0; row < 4; row++)
        {
            // No login is needed to start these screens, and each click's intent is consumed here
            // so the next iteration reads its own.
            manage.listView.performItemClick(null, row, row);
            Intent intent = shadowOf(manage).getNextStartedActivity();
            assertEquals(screens[row].getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("isExtends", false));
        }
    }

    @Test
    public void logoutConfirmsThenClosesWithItsResult()
    {
        loggedIn();
        // The flag is forced true so that the final assertion shows logout itself clears it.
        MyApplication.isLoggedIn = true;
        // The isFromUserInfo extra must come back in the result intent, together with result code
        // 10099.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isFromUserInfo", true);
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        find(options.findViewById(R.id.container), "Log out").performClick();
        assertEquals("Log out now?", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(options::isFinishing);
        assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLoggedIn);
        assertEquals(10099, shadowOf(options).getResultCode());
        assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));

        // A second logout is made from an options screen opened without the extra; this time the
        // request fails, the screen stays open and the progress dialog is dismissed.
        OptionListActivity again = (OptionListActivity) open(ActionDispatcher.OPTIONS, "");
        find(again.findViewById(R.id.container), "Log out").performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Logout failed");
        assertFalse(again.isFinishing());
        assertFalse(OptionListActivity.getProgressDialog(again).isShowing());

        // With the server stopped the request itself fails; resetting the toasts lets waitForToast
        // see a new toast with the same failure text.
        server.stop();
        ShadowToast.reset();
        find(again.findViewById(R.id.container), "Log out").performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Logout failed");
        assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
    }

    @Test
    public void updateCheckShowsTheNewerVersion()
    {
        Activity options = open(ActionDispatcher.OPTIONS, "");
        find(options.findViewById(R.id.container), "Check update").performClick();
        AlertDialog dialog = dialog();
        // The download link in the dialog is built from the server's URL, and the positive button
        // must open exactly that link with ACTION_VIEW.
        String url = server.url() + "/download/client3440073-2.1.apk";
        assertEquals("Update：a new version is available\nVersion：2.1\nReleased：2026-12-01\n" + url,
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download start is posted, so the looper is run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
    }

    private static void change(Preference preference, Object value)
    {
        // Calls the preference's change listener directly, as a user change would, and requires it
        // to accept the value.
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
    }

    @Test
    public void localSettingsSwitchTheCheckAndKeepTheirValues()
    {
        Activity options = open(ActionDispatcher.OPTIONS, "");
        find(options.findViewById(R.id.container), "Local settings").performClick();
        LocalSettingsActivity settings = started(options);
        CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
        change(notify, true);
        // Turning the check on must start CheckNewService, and turning it off must stop it; each
        // change also updates the summary.
        Intent service = shadowOf(settings).getNextStartedService();
        assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
        assertEquals("New content is checked in the background", notify.getSummary().toString());
        change(notify, false);
        assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertEquals("No background check", notify.getSummary().toString());

        ListPreference interval = (ListPreference) settings.findPreference("interval");
        change(interval, "30");
        assertEquals("Every 30 minutes", interval.getSummary().toString());
        change(settings.findPreference("starttime"), "9");
        change(settings.findPreference("endtime"), "18");
        assertEquals("18 o'clock", settings.findPreference("endtime").getSummary().toString());
        change(settings.findPreference("vibrate"), false);
        assertEquals("No vibration", settings.findPreference("vibrate").getSummary().toString());
        // Android's default preferences file is named after the package with the _preferences
        // suffix; the later assertions read the values from it.
        SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("bgnotification", true));
        assertEquals("30", prefs.getString("interval", ""));
        assertEquals("9", prefs.getString("starttime", ""));
        assertEquals("18", prefs.getString("endtime", ""));
    }

    @Test
    public void newContentAlertOpensTheContentInMain()
    {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE);
        // A start of 0 and an end of 24 span the whole day, so the service's check is not skipped
        // because of the hour.
        prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "24").commit();
        CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent alert = shadowOf(service).getNextStartedActivity();
        // After the check the service stores the newest id it saw, 12 here.
        assertEquals(12, prefs.getLong("lastid", 0));

        AlarmAlert closed = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
        // The message holds the first new item's title and the count of the remaining ones.
        assertEquals("Tea festival: tastings all week (+1 more)", shadowOf(dialog()).getMessage().toString());
        // The negative button only finishes the alert, without starting main.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.isFinishing());

        // A second alert is built from the same intent; its positive button starts main with
        // ZhuiID 7 and finishes the alert.
        AlarmAlert opened = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        main home = started(opened);
        assertTrue(opened.isFinishing());
        assertEquals(7, home.getIntent().getIntExtra("ZhuiID", 0));
        Intent[] page = new Intent[1];
        // main can start other activities first, so the loop goes on until one carries
        // HtmlPageInfo; the one-element array lets the lambda keep the intent.
        waitFor(() -> (page[0] = shadowOf(home).getNextStartedActivity()) != null && page[0].hasExtra("HtmlPageInfo"));
        assertEquals("Market day", ((ShareInfo) page[0].getSerializableExtra("HtmlPageInfo")).getTitle());
    }

    @Test
    public void mediaPlayerPlaysWithTimeSeekAndPause()
    {
        // Registers the clip with a duration of 120000 ms, shown as 02:00, so the shadow player
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/intro.mp4"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
        MediaPlayerActivity player = (MediaPlayerActivity) open(ActionDispatcher.MEDIA_PLAYER, "/media/intro.mp4");
        TextView time = MediaPlayerActivity.getTimeView(player);
        waitFor(() -> time.getText().toString().equals("00:00 / 02:00"));
        assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
        SeekBar bar = MediaPlayerActivity.getProgressBar(player);
        // Progress 50 maps to half of 120000 ms, that is 60000 ms, which the label shows as 01:00.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        waitFor(() -> time.getText().toString().equals("01:00 / 02:00"));
        assertEquals(50, bar.getProgress());
        // Pausing must stop playback and switch the button to the play icon.
        MediaPlayerActivity.getPlayPauseButton(player).performClick();
        assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
        assertEquals(R.drawable.media_play, shadowOf(MediaPlayerActivity.getPlayPauseButton(player).getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }
}
