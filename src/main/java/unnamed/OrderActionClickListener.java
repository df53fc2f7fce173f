package unnamed;

import android.view.View;

/**
 * Opens the first action of a product row of an order's detail.
 */
final class OrderActionClickListener implements View.OnClickListener
{
    private OrderDetailAdapter adapter;
    private OrderItemInfo item;

    OrderActionClickListener(OrderDetailAdapter adapter, OrderItemInfo item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionDispatcher.dispatch(adapter.activity, item.actions.get(0), null);
    }
}
