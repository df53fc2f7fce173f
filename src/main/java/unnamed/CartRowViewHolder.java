/*
 * Holds the views of one cart row. row_cart rows fill titleView through remarkView, and row_cart2
 * rows fill only nameView, priceView and quantityEdit. OrderCartAdapter reads which fields are
 * null to tell the two kinds apart.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopOrderCartView;

public final class CartRowViewHolder
{
	TextView		nameView;
	TextView		priceView;
	TextView		subtitleView;
	EditText		quantityEdit;
	TextView		titleView;
	TextView		amountView;
	TextView		countView;
	TextView		discountView;
	TextView		tagView;
	LinearLayout	extraLayout;
	RelativeLayout	discountLayout;
	TextView		actionView;
	RelativeLayout	rowLayout;
	TextView		remarkView;
	
	CartRowViewHolder(WeShopOrderCartView view)
	{
	}
}
