package unnamed;

/**
 * Shows the server's message when there is no newer version.
 */
final class UpdateFailureRunnable implements Runnable
{
    private UpdateCheckTask task;
    private UpdateResult result;

    UpdateFailureRunnable(UpdateCheckTask task, UpdateResult result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        ActionDispatcher.showAlertDialog(task.holder.parent.activity, result.status.message, result.status);
    }
}
