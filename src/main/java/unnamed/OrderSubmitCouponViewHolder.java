/*
 * Holds one coupon row's text view, stored as that row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

public final class OrderSubmitCouponViewHolder
{
	TextView	textView;
	
	OrderSubmitCouponViewHolder(WeShopOrderSubmitView owner)
	{
	}
}
