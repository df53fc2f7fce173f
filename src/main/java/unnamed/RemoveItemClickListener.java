/*
 * Each click starts a CommentDeleteRunnable on a new thread; the adapter, the comment and its list
 * position are kept for that runnable to read.
 */
package unnamed;

import android.view.View;

/**
 * Deletes a comment of the goods page in the background.
 */
final class RemoveItemClickListener implements View.OnClickListener
{
    final ReplyAdapter adapter;
    final ReplyItem item;
    final int position;

    RemoveItemClickListener(ReplyAdapter adapter, ReplyItem item, int position)
    {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public void onClick(View view)
    {
        new Thread(new CommentDeleteRunnable(this)).start();
    }
}
