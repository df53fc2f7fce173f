package unnamed;

import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

/**
 * Caches the coupon text view of a row_coupon row. The owner argument is ignored.
 */
public final class ItemViewHolder2
{
	TextView	textView;
	
	ItemViewHolder2(WeShopOrderSubmitView owner)
	{
	}
}
