/*
 * Lists coupon items in row_coupon rows for the cart view. Each row's holder is kept as its tag
 * and read back when Android hands the row in for reuse. The row text depends on the coupon's
 * type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartDiscountAdapter extends BaseAdapter
{
	private WeShopOrderCartView	view;
	
	private LayoutInflater		inflater;
	/**
	 * Elements must be CouponItem, since getView casts each one.
	 */
	private ArrayList			items;
	private Context				context;
	
	public CartDiscountAdapter(WeShopOrderCartView owner, Context context, ArrayList items)
	{
		super();
		this.view = owner;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so ids change when the list changes.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CartDiscountViewHolder holder = null;
		
		CouponItem item = (CouponItem) items.get(position);
		
		if (convertView == null)
		{
			holder = new CartDiscountViewHolder(view);
			
			convertView = inflater.inflate(R.layout.row_coupon, null);
			holder.textView = (TextView) convertView.findViewById(R.id.coupon_info);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (CartDiscountViewHolder) convertView.getTag();
		}
		
		holder.textView = (TextView) convertView.findViewById(R.id.coupon_info);
		
		// Type 1 fills the coupon_cart string with the original amount, then the discount amount.
		// Type 3 fills coupon_point with the discount amount alone. Type 0 shows discount_none.
		// Any other type sets no text, so a recycled row keeps the text of the item it showed
		// before.
		if (item.type == 1)
		{
			holder.textView.setText(String.format(view.getResources().getString(R.string.coupon_cart), item.originalAmount.value,
					item.discountAmount.value));
		}
		else if (item.type == 3)
		{
			holder.textView.setText(String.format(view.getResources().getString(R.string.coupon_point), item.discountAmount.value));
		}
		else if (item.type == 0)
		{
			// This branch reads resources from the context given at construction, while the other
			// two read them from the owning view.
			holder.textView.setText(context.getResources().getString(R.string.discount_none));
		}
		
		return convertView;
	}
}
