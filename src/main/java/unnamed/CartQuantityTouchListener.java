package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which quantity of the cart is being edited, so that it keeps the focus.
 */
final class CartQuantityTouchListener implements View.OnTouchListener
{
    private OrderCartAdapter adapter;
    private int position;

    CartQuantityTouchListener(OrderCartAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        adapter.selectedIndex = position;
        return false;
    }
}
