package unnamed;

import android.view.View;

/**
 * Opens the second action of a product row of an order's detail.
 */
final class OrderActionClickListenerB implements View.OnClickListener
{
    private OrderDetailAdapter adapter;
    private OrderItemInfo item;

    OrderActionClickListenerB(OrderDetailAdapter adapter, OrderItemInfo item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionDispatcher.dispatch(adapter.activity, item.actions.get(1), null);
    }
}
