/*
 * Fetches the profile on a new thread and posts the result to the base class's handler, so
 * showUser runs on the main thread and can touch views. It shows one of three outcomes: a
 * network-error alert, the server's status message, or the user's name and id.
 */
package cn.zhui.client3440073;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.LoginResponse;

/**
 * The logged-in user's profile, as the server has it.
 */
public class UserInfoActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHeader(getString(R.string.profile), null);
        new Thread(new Runnable()
        {
            public void run()
            {
                LoginResponse response = null;
                try
                {
                    response = ApiClient.loadProfile(UserInfoActivity.this);
                }
                catch (Exception e)
                {
                    // Any failure leaves response null, which showUser reports as a network error.
                    e.printStackTrace();
                }
                // Copied to a final local because response is reassigned in the try, and the inner
                // Runnable can only capture effectively final variables.
                final LoginResponse user = response;
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        showUser(user);
                    }
                });
            }
        }).start();
    }

    private void showUser(LoginResponse user)
    {
        if (user == null)
            ActionDispatcher.showAlertDialog(this, getString(R.string.network_error), null);
        else if (!user.status.success)
            ActionDispatcher.showAlertDialog(this, user.status.message, user.status);
        else
        {
            TextView text = new TextView(this);
            // The padding is in pixels, not dp, so it looks smaller on denser screens.
            text.setPadding(24, 24, 24, 24);
            text.setText(getString(R.string.user_name) + ": " + user.userName + "\n" + getString(R.string.user_id) + ": " + user.userId);
            container.addView(text);
        }
    }
}
