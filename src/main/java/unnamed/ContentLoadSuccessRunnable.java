/*
 * Shows whatever contentshowInfo the task's content view holds at the moment this runs.
 */
package unnamed;

/**
 * Shows the page ContentLoadTask has loaded.
 */
public final class ContentLoadSuccessRunnable implements Runnable
{
    private ContentLoadTask task;

    public ContentLoadSuccessRunnable(ContentLoadTask task)
    {
        this.task = task;
    }

    public void run()
    {
        task.contentView.show(task.contentView.contentshowInfo);
    }
}
