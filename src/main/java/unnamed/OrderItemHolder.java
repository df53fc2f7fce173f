package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a product row of an order's detail.
 */
final class OrderItemHolder
{
    ImageView image;
    TextView statusText;
    TextView nameText;
    TextView specText;
    TextView priceText;
    TextView quantityText;
    TextView actionAText;
    TextView actionBText;

    OrderItemHolder(OrderDetailAdapter adapter)
    {
    }
}
