package unnamed;

import android.widget.TextView;

/**
 * The views of the totals row of an order's detail.
 */
final class OrderSummaryHolder
{
    TextView subtotalText;
    TextView shippingFeeText;
    TextView totalText;
    TextView addressText;
    TextView receiverNameText;

    OrderSummaryHolder(OrderDetailAdapter adapter)
    {
    }
}
