package unnamed;

import android.view.View;

/**
 * A tap on a goods cell of the grid opens the item's action.
 */
final class FeedItemClickListener implements View.OnClickListener
{
    private final GridItemAdapter adapter;
    private final FeedItem item;

    FeedItemClickListener(GridItemAdapter adapter, FeedItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        if (item.defaultAction() != null)
            ActionDispatcher.dispatch(adapter.activity, item.defaultAction(), null);
    }
}
