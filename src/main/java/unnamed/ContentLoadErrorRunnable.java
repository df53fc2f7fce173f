/*
 * Runs after a content load fails. It logs the exception under the "ZhuiDebug" tag and shows a
 * network error alert on the task's content view context, without the exception's details.
 */
package unnamed;

import cn.zhui.client3440073.R;

/**
 * Tells that a content page could not be loaded.
 */
public final class ContentLoadErrorRunnable implements Runnable
{
    private ContentLoadTask task;
    private Exception error;

    public ContentLoadErrorRunnable(ContentLoadTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    public void run()
    {
        ApiClient.logDebug("ZhuiDebug", "content: " + error);
        ActionDispatcher.showAlertDialog(task.contentView.context, task.contentView.context.getString(R.string.network_error), null);
    }
}
