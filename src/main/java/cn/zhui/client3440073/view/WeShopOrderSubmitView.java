package cn.zhui.client3440073.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The confirmation of an order before it is submitted.
 */
public class WeShopOrderSubmitView extends LinearLayout
{
    public WeShopOrderSubmitView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }
}
