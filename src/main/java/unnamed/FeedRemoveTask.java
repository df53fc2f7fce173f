/*
 * Runs on the thread that FeedRemoveConfirmListener starts, and posts every UI change back through
 * the list view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListView;

/**
 * Asks the server to remove a CListView item; once removed, the row goes (RemoveItemRunnable),
 * else the reason is shown.
 */
final class FeedRemoveTask implements Runnable
{
    final FeedRemoveConfirmListener parent;

    FeedRemoveTask(FeedRemoveConfirmListener parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        // Reached through two parent links: the confirm listener, then the long-click listener.
        final FeedListAdapter adapter = parent.parent.adapter;
        String message;
        try
        {
            LoadResult result = ApiClient.removeItem(adapter.context, CListView.getActionItem(adapter.listView),
                    parent.parent.item.id);
            if (result.success)
            {
                // Returning here skips the failure toast below.
                adapter.listView.post(new RemoveItemRunnable(this));
                return;
            }
            message = result.message;
        }
        catch (Exception e)
        {
            // Any exception becomes the generic network error text, not the exception's message.
            message = adapter.context.getString(R.string.network_error);
        }
        final String text = message;
        // Posted because a Toast must be shown from the UI thread, not from this worker.
        adapter.listView.post(() -> Toast.makeText(adapter.context, text, Toast.LENGTH_SHORT).show());
    }
}
