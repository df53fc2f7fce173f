package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.R;

/**
 * Tells that the password change could not reach the server.
 */
final class PasswordErrorHandler implements Runnable
{
    private PasswordChangeTask task;

    PasswordErrorHandler(PasswordChangeTask task, Exception error)
    {
        this.task = task;
    }

    public final void run()
    {
        Toast.makeText(task.owner.owner.activity, task.owner.owner.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}
