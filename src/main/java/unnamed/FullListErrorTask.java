/*
 * Built from a FullListLoadTask and the exception it hit. It hides the list's loading view, then
 * shows a dialog with that exception's message.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListFullView;

/**
 * Tells that a page of a CListFullView could not be loaded: Retry loads again, Close leaves.
 */
final class FullListErrorTask implements Runnable
{
    private final FullListLoadTask task;
    private final Exception error;

    FullListErrorTask(FullListLoadTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    public void run()
    {
        // Hidden first so the spinner does not stay up behind the dialog.
        CListFullView.getLoadingView(task.listView).setVisibility(View.GONE);
        // Retry builds a FullRetryListener for the same list view and calls apply; Close finishes
        // the activity from getContext.
        new AlertDialog.Builder(CListFullView.getContext(task.listView)).setIcon(R.drawable.icon)
                .setTitle(R.string.app_name).setMessage(error.getMessage())
                .setPositiveButton(R.string.alert_retry_btn, (dialog, which) -> new FullRetryListener(task.listView).apply())
                .setNegativeButton(R.string.alert_finish_btn, (dialog, which) -> CListFullView.getContext(task.listView).finish())
                .show();
    }
}
