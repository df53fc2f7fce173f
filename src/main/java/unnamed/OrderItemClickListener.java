package unnamed;

import android.view.View;

/**
 * Opens the product of a row of an order's detail.
 */
final class OrderItemClickListener implements View.OnClickListener
{
    private OrderDetailAdapter adapter;
    private OrderItemInfo item;

    OrderItemClickListener(OrderDetailAdapter adapter, OrderItemInfo item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionDispatcher.dispatch(adapter.activity, item.product, null);
    }
}
