package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.CartDiscountAdapter;
import unnamed.CartGroup;
import unnamed.CartShopInfo;
import unnamed.CouponItem;
import unnamed.OrderCartAdapter;
import unnamed.ShopCartResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cart's checkout list: each shop with its amount and coupons, its items with quantities to
 * edit. A quantity changed or a coupon chosen computes the shop's amount again.
 */
public class WeShopOrderCartView extends LinearLayout
{
    /** By shop index: the shop's notes and its coupons. */
    public HashMap<Integer, ArrayList<CartShopInfo>> shopInfos;
    public HashMap<Integer, ArrayList<CouponItem>> couponLists;
    private BaseActivity activity;
    private ShopCartResult cart;
    private OrderCartAdapter adapter;
    /** The coupon in use, -1 none. */
    private int couponId = -1;

    public WeShopOrderCartView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, ShopCartResult cart)
    {
        this.activity = activity;
        this.cart = cart;
        shopInfos = cart.shopInfos;
        couponLists = cart.couponLists;
        adapter = new OrderCartAdapter(this, cart.items, activity);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateAmounts();
    }

    /** Each shop's amount: its items' prices by their quantities, less its cash coupon in use. */
    public void updateAmounts()
    {
        for (CartGroup group : cart.items)
        {
            if (group.shopName != null)
                continue;
            double amount = 0;
            for (CartGroup item : cart.items)
                if (item.shopName != null && item.shopIndex == group.shopIndex)
                    amount += item.price * item.quantity;
            for (CouponItem coupon : couponLists.get(group.shopIndex))
                if (coupon.selected && coupon.type == 1)
                    amount -= Double.parseDouble(coupon.discountAmount.value);
            group.amount = cart.currency + String.format("%.2f", amount);
        }
        adapter.notifyDataSetChanged();
    }

    public void renderShopInfos(List infos, LinearLayout layout)
    {
        layout.removeAllViews();
        for (Object info : infos)
        {
            TextView text = new TextView(activity);
            text.setText(((CartShopInfo) info).title + "  x" + ((CartShopInfo) info).quantity);
            layout.addView(text);
        }
    }

    public static String currencySymbol(WeShopOrderCartView view)
    {
        return view.cart.currency;
    }

    public static void selectCoupon(WeShopOrderCartView view, int couponId)
    {
        view.couponId = couponId;
    }

    /** The shop's coupons to choose from; the one chosen is used and the amounts computed again. */
    public static void showCouponDialog(WeShopOrderCartView view, int shopIndex, List infos, ArrayList coupons)
    {
        new AlertDialog.Builder(view.activity).setTitle(R.string.coupon_choose)
                .setAdapter(new CartDiscountAdapter(view, view.activity, coupons), (dialog, which) -> {
                    for (int i = 0; i < coupons.size(); i++)
                        ((CouponItem) coupons.get(i)).selected = i == which;
                    view.updateAmounts();
                }).show();
    }
}
