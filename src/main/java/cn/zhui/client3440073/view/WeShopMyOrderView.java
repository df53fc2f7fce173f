/*
 * Builds a vertical list of the orders in a MyOrderResult, one button per order whose click passes
 * that order to ActionDispatcher. When there are no orders it shows the stored hint instead.
 * setData must run first, because setOrderData builds its views with the activity and hint stored
 * there. After that, setOrderData can be called again with a new result to redraw the list.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.MyOrderResult;

/**
 * The user's orders of one status, each opening its detail; the hint of that status when there
 * are none.
 */
public class WeShopMyOrderView extends LinearLayout
{
    private BaseActivity activity;
    private String hint;

    public WeShopMyOrderView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, MyOrderResult result, String hint, String actionParam)
    {
        this.activity = activity;
        this.hint = hint;
        setOrderData(result);
    }

    public void setOrderData(MyOrderResult result)
    {
        removeAllViews();
        // An empty result with a null hint shows nothing at all, since the loop below adds no rows
        // either.
        if (result.orders.isEmpty() && hint != null)
        {
            TextView empty = new TextView(activity);
            empty.setText(hint);
            addView(empty);
        }
        for (ActionItem order : result.orders)
        {
            Button row = new Button(activity);
            row.setText(order.title);
            row.setOnClickListener(view -> ActionDispatcher.dispatch(activity, order, null));
            addView(row);
        }
    }
}
