package unnamed;

import android.widget.BaseAdapter;

/**
 * The adapter of a cart list, refreshed when the cart count changes (ShopCartCountTask).
 */
public abstract class CartAdapter extends BaseAdapter
{
}
