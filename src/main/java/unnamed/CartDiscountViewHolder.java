/*
 * Holds a coupon row's text view, kept as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopOrderCartView;

public final class CartDiscountViewHolder
{
	TextView	textView;
	
	CartDiscountViewHolder(WeShopOrderCartView owner)
	{
	}
}
