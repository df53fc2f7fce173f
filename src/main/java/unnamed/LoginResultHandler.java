package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message when a login is refused.
 */
final class LoginResultHandler implements Runnable
{
    private LoginTask task;
    private LoginResponse result;

    LoginResultHandler(LoginTask task, LoginResponse result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        Toast.makeText(task.owner.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
    }
}
