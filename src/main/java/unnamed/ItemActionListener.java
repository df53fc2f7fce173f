package unnamed;

import android.view.View;

/**
 * A server item of the menu: closes the menu and opens the item.
 */
final class ItemActionListener implements View.OnClickListener
{
    private ActionItemAdapter adapter;
    private ActionItem item;

    ItemActionListener(ActionItemAdapter adapter, ActionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
