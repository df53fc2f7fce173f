/*
 * Dispatches a tapped news row's action in the adapter's context. A row whose item has no action
 * ignores the tap.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a news row.
 */
final class NewsClickListener implements View.OnClickListener
{
    private ModuleNewsAdapter adapter;
    private ModuleItem item;

    NewsClickListener(ModuleNewsAdapter adapter, ModuleItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        if (item.action != null)
            ActionDispatcher.dispatch(adapter.context, item.action, null);
    }
}
