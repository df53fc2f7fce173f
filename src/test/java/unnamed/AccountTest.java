package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        try
        {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        }
        catch (ClassNotFoundException e)
        {
            throw new AssertionError(e);
        }
    }

    private static void fill(Activity activity, int field, String text)
    {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void waitForToast(String text)
    {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text view under the view showing the text. */
    private static View find(View view, String text)
    {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (find(((ViewGroup) view).getChildAt(i), text) != null)
                return find(((ViewGroup) view).getChildAt(i), text);
        return null;
    }

    private LoginActivity login(String name, String password)
    {
        LoginActivity login = (LoginActivity) open(ActionDispatcher.LOGIN, "");
        fill(login, R.id.loginname, name);
        fill(login, R.id.passwd, password);
        login.findViewById(R.id.button).performClick();
        return login;
    }

    @Test
    public void loginStoresTheLoginOrShowsTheServersMessage()
    {
        LoginActivity login = login("alice", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        fill(login, R.id.passwd, "wrong");
        login.findViewById(R.id.button).performClick();
        waitForToast("Wrong user name or password");
        assertFalse(login.isFinishing());
        fill(login, R.id.passwd, "secret");
        login.findViewById(R.id.button).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        SharedPreferences prefs = login.getSharedPreferences("login", 0);
        assertEquals(ApiUrls.loginStr, prefs.getString("loginstr", ""));
        assertEquals(36, ApiUrls.loginStr.length());
        assertEquals("alice", prefs.getString("username", ""));
    }
}
