package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Takes a quantity typed into the cart as the item's quantity, and has the amounts computed again.
 */
final class CartQuantityWatcher implements TextWatcher
{
    private OrderCartAdapter adapter;
    private CartGroup group;

    CartQuantityWatcher(OrderCartAdapter adapter, CartGroup group)
    {
        this.adapter = adapter;
        this.group = group;
    }

    public void afterTextChanged(Editable text)
    {
        if (text.toString().matches("\\d{1,4}"))
        {
            group.quantity = Integer.parseInt(text.toString());
            adapter.view.updateAmounts();
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
}
