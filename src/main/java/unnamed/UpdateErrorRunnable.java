package unnamed;

import cn.zhui.client3440073.R;

/**
 * Tells that the update check could not reach the server.
 */
final class UpdateErrorRunnable implements Runnable
{
    private UpdateCheckTask task;

    UpdateErrorRunnable(UpdateCheckTask task, Exception error)
    {
        this.task = task;
    }

    public final void run()
    {
        ActionDispatcher.showAlertDialog(task.holder.parent.activity,
                task.holder.parent.activity.getString(R.string.network_error), null);
    }
}
