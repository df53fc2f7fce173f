package cn.zhui.client3440073.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.CartGroup;
import unnamed.ShopCartResult;

/**
 * The shopping cart: each shop with its count, then its items; Checkout opens the cart's checkout
 * list.
 */
public class WeShopCartView extends LinearLayout
{
    public WeShopCartView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, ShopCartResult cart)
    {
        for (CartGroup group : cart.items)
        {
            TextView row = new TextView(activity);
            row.setText(group.shopName == null ? group.itemTitle + "  " + group.countInfo.format()
                    : "    " + group.shopName + "  " + cart.currency + String.format("%.2f", group.price) + "  x" + group.quantity);
            addView(row);
        }
        Button checkout = new Button(activity);
        checkout.setText(R.string.cart_checkout);
        checkout.setOnClickListener(view -> activity.startActivity(new Intent(activity, BaseActivity.class)
                .putExtra("OrderCartInfo", cart)));
        addView(checkout);
    }
}
