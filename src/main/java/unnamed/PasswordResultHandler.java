/*
 * Shows a given message from a password change as a short toast; run builds a Toast, so it has to
 * run on a thread with a looper, such as the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message about a password change.
 */
final class PasswordResultHandler implements Runnable
{
    private PasswordChangeTask task;
    private String message;

    PasswordResultHandler(PasswordChangeTask task, String message)
    {
        this.task = task;
        this.message = message;
    }

    public final void run()
    {
        Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
