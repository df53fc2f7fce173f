package unnamed;

import android.content.DialogInterface;

/**
 * Confirms the removal of a CListView item: the server is asked in the background.
 */
final class FeedRemoveConfirmListener implements DialogInterface.OnClickListener
{
    final FeedRemoveListener parent;

    FeedRemoveConfirmListener(FeedRemoveListener parent)
    {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        new Thread(new FeedRemoveTask(this)).start();
    }
}
