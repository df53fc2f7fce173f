/*
 * Lists coupon items for the submit view, one row_coupon row each. The holder is stored as the
 * row's tag and read back when the row is reused, and the text is chosen by the coupon's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter
{
	private WeShopOrderSubmitView view;
	
	private LayoutInflater		inflater;
	/**
	 * getView casts each element to CouponItem, so the list must hold only those.
	 */
	private ArrayList			items;
	private Context				context;
	
	public OrderSubmitAdapter(WeShopOrderSubmitView owner, Context context, ArrayList items)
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
		// The position serves as the id, so ids are not stable when items move.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		OrderSubmitCouponViewHolder holder = null;
		CouponItem item = (CouponItem) items.get(position);
		
		if (convertView == null)
		{
			holder = new OrderSubmitCouponViewHolder(view);
			
			convertView = inflater.inflate(R.layout.row_coupon, null);
			holder.textView = (TextView) convertView.findViewById(R.id.coupon_info);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (OrderSubmitCouponViewHolder) convertView.getTag();
		}
		
		holder.textView = (TextView) convertView.findViewById(R.id.coupon_info);
		
		// Type 1 puts the original and discount amounts into coupon_cart, and type 3 puts the
		// discount amount into coupon_point. Type 0 shows discount_none. Other types leave a
		// recycled row showing its earlier text.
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
			// Only this branch reads resources through the construction context rather than
			// through the submit view.
			holder.textView.setText(context.getResources().getString(R.string.discount_none));
		}
		
		return convertView;
	}
}
