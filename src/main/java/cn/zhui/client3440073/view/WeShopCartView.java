/*
 * Builds one row per cart group, plus a checkout button, directly into this vertical layout rather
 * than through an adapter. Each row's views go into a WeShopCartHolder, and which texts are shown
 * depends on whether the group has a shop name. Rows are only added, never removed, so each call
 * to setData appends a full set and another button.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.CartGroup;
import unnamed.ShopCartResult;
import unnamed.WeShopCartHolder;

/**
 * The shopping cart: each shop with its count, then its items, a row each (WeShopCartHolder);
 * Checkout opens the cart's checkout list.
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
            // Inflated with attachToRoot false, so the row takes this layout's parameters but is
            // added separately by addView below.
            View row = LayoutInflater.from(activity).inflate(R.layout.weshop_cart_item, this, false);
            WeShopCartHolder holder = new WeShopCartHolder(this);
            holder.icon = (ImageView) row.findViewById(R.id.weshop_cart_icon);
            holder.topLayout = (LinearLayout) row.findViewById(R.id.weshop_cart_top);
            holder.bottomLayout = (LinearLayout) row.findViewById(R.id.weshop_cart_bottom);
            holder.thumbImage = (ImageView) row.findViewById(R.id.weshop_cart_thumb);
            holder.titleText = (TextView) row.findViewById(R.id.weshop_cart_title);
            holder.priceText = (TextView) row.findViewById(R.id.weshop_cart_price);
            holder.addressText = (TextView) row.findViewById(R.id.weshop_cart_address);
            holder.distanceText = (TextView) row.findViewById(R.id.weshop_cart_distance);
            holder.statusText = (TextView) row.findViewById(R.id.weshop_cart_status);
            holder.extraText = (TextView) row.findViewById(R.id.weshop_cart_extra);
            holder.countText = (TextView) row.findViewById(R.id.weshop_cart_count);
            // A group with no shopName shows itemTitle, no price and its countInfo text. A group
            // with a shopName shows the shop name, the currency followed by the price to two
            // decimals, and "x" plus the quantity. For example, 12.5 with quantity 3 gives "12.50"
            // and "x3", using the default locale's decimal mark.
            holder.titleText.setText(group.shopName == null ? group.itemTitle : group.shopName);
            holder.priceText.setText(group.shopName == null ? "" : cart.currency + String.format("%.2f", group.price));
            holder.statusText.setText(group.tag);
            holder.extraText.setText(group.subtitle);
            holder.countText.setText(group.shopName == null ? group.countInfo.format() : "x" + group.quantity);
            addView(row);
        }
        Button checkout = new Button(activity);
        checkout.setText(R.string.cart_checkout);
        // The whole cart goes along as the "OrderCartInfo" extra of the activity started.
        checkout.setOnClickListener(view -> activity.startActivity(new Intent(activity, BaseActivity.class)
                .putExtra("OrderCartInfo", cart)));
        addView(checkout);
    }
}
