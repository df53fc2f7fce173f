/*
 * Dispatches the clicked item's action from the adapter's activity with no extra argument; an item
 * without an action ignores the click.
 */
package unnamed;

import android.view.View;

/**
 * Opens a recommended item's action.
 */
final class ThumbnailClickListener implements View.OnClickListener
{
    private ThumbnailAdapter adapter;
    private ThumbnailInfo info;

    ThumbnailClickListener(ThumbnailAdapter adapter, ThumbnailInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    public void onClick(View view)
    {
        if (info.action != null)
            ActionDispatcher.dispatch(adapter.activity, info.action, null);
    }
}
