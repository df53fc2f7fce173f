/*
 * On a click, a background thread sends the trimmed new name and the untrimmed password through
 * ApiClient.changeUsername. It then posts the server's message as a toast through the activity's
 * handler. On success it stores the trimmed name under "username" in the private "login"
 * preferences before the activity finishes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3440073.ChangeUsernameActivity;
import cn.zhui.client3440073.R;

/**
 * Sends the new user name with the password; shows the server's message and, on success, keeps
 * the new name and closes the screen.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable
{
    private ChangeUsernameActivity activity;
    private EditText usernameField;
    private EditText passwordField;

    /**
     * The owner layout is not kept.
     */
    ChangeUsernameClickListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText usernameField,
            EditText passwordField)
    {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    public final void onClick(View view)
    {
        // Each click starts its own thread, so repeated taps send repeated requests.
        new Thread(this).start();
    }

    public final void run()
    {
        String message;
        try
        {
            String name = usernameField.getText().toString().trim();
            LoadResult result = ApiClient.changeUsername(activity, name, passwordField.getText().toString());
            message = result.message;
            if (result.success)
            {
                activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
                activity.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception in the try block, including one from reading the fields, replaces the
            // message with the network error text.
            message = activity.getString(R.string.network_error);
        }
        // The message is assigned on two paths, so it is copied into a final local that the lambda
        // can capture; the toast is then shown on the handler's thread.
        final String text = message;
        activity.handler.post(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
