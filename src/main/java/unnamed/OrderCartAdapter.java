/*
 * Binds a list of CartGroup elements to one of two layouts. A group whose shopName is null gets a
 * row_cart row, and any other group gets a row_cart2 row with an editable quantity. getView
 * inflates a new row when a recycled one is of the wrong kind, then fills it. row_cart rows read
 * the owning cart view's shopInfos and couponLists at the group's shopIndex to show the selected
 * coupon or the shop offers, and report the choice through selectCoupon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartAdapter extends BaseAdapter
{
	/**
	 * Package-visible so CartItemClickListener can reach shopInfos, couponLists and the coupon
	 * dialog.
	 */
	final WeShopOrderCartView		view;
	
	private BaseActivity			activity;
	private LayoutInflater			inflater;
	/**
	 * The constructor replaces this list with the caller's, so the adapter reads the caller's list
	 * directly.
	 */
	private ArrayList				items	= new ArrayList();
	/**
	 * Position whose quantity field gets focus when bound, with -1 meaning none. It is not written
	 * inside getView.
	 */
	int								selectedIndex = -1;
	
	public OrderCartAdapter(WeShopOrderCartView owner, ArrayList items, BaseActivity activity)
	{
		super();
		this.view = owner;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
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
		return position;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		CartRowViewHolder holder = null;
		
		if (convertView == null)
		{
			// equals() compares with this adapter, so only the null check decides the row type
			if (((CartGroup) items.get(position)).shopName == null || equals(((CartGroup) items.get(position)).shopName))
			{
				// row_cart holder: only the title-side fields are set, so nameView stays null.
				holder = new CartRowViewHolder(view);
				
				convertView = inflater.inflate(R.layout.row_cart, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.cart_title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.cart_subtitle);
				holder.amountView = (TextView) convertView.findViewById(R.id.cart_amount);
				holder.countView = (TextView) convertView.findViewById(R.id.cart_count);
				convertView.findViewById(R.id.cart_remove);
				convertView.findViewById(R.id.cart_coin);
				holder.discountView = (TextView) convertView.findViewById(R.id.cart_discount);
				holder.tagView = (TextView) convertView.findViewById(R.id.cart_tag);
				holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.cart_extra_layout);
				holder.discountLayout = (RelativeLayout) convertView.findViewById(R.id.cart_discount_layout);
				holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.row_layout);
				holder.actionView = (TextView) convertView.findViewById(R.id.cart_action);
				holder.remarkView = (TextView) convertView.findViewById(R.id.cart_remark);
			}
			else
			{
				holder = new CartRowViewHolder(view);
				
				// row_cart2 holder: nameView is set and titleView stays null, which the reuse
				// branch relies on.
				convertView = inflater.inflate(R.layout.row_cart2, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.priceView = (TextView) convertView.findViewById(R.id.price);
				holder.quantityEdit = (EditText) convertView.findViewById(R.id.quantity);
			}
			
			convertView.setTag(holder);
		}
		else
		{
			// A recycled row may have the other layout. If the field that the needed kind requires
			// is null, a fresh row is inflated instead. For example, a row_cart row reused for a
			// group with shopName "A" has a null nameView, so it is replaced with row_cart2.
			holder = (CartRowViewHolder) convertView.getTag();
			
			if (((CartGroup) items.get(position)).shopName != null && holder.nameView == null)
			{
				holder = new CartRowViewHolder(view);
				
				convertView = inflater.inflate(R.layout.row_cart2, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.priceView = (TextView) convertView.findViewById(R.id.price);
				holder.quantityEdit = (EditText) convertView.findViewById(R.id.quantity);
				
				convertView.setTag(holder);
			}
			else if (((CartGroup) items.get(position)).shopName == null && holder.titleView == null)
			{
				holder = new CartRowViewHolder(view);
				
				convertView = inflater.inflate(R.layout.row_cart, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.cart_title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.cart_subtitle);
				holder.amountView = (TextView) convertView.findViewById(R.id.cart_amount);
				holder.countView = (TextView) convertView.findViewById(R.id.cart_count);
				convertView.findViewById(R.id.cart_remove);
				convertView.findViewById(R.id.cart_coin);
				holder.discountView = (TextView) convertView.findViewById(R.id.cart_discount);
				holder.tagView = (TextView) convertView.findViewById(R.id.cart_tag);
				holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.cart_extra_layout);
				holder.discountLayout = (RelativeLayout) convertView.findViewById(R.id.cart_discount_layout);
				holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.row_layout);
				holder.actionView = (TextView) convertView.findViewById(R.id.cart_action);
				holder.remarkView = (TextView) convertView.findViewById(R.id.cart_remark);
				
				convertView.setTag(holder);
			}
		}
		
		// Same shopName test as the layout choice, so the holder fields used in each branch were
		// set above.
		final CartGroup group = (CartGroup) items.get(position);
		
		if (((CartGroup) items.get(position)).shopName != null && !equals(((CartGroup) items.get(position)).shopName))
		{
			holder.nameView.setText(group.shopName);
			// The price is formatted to two decimals in the default locale after the view's
			// currency symbol. For example, 12.5 gives the symbol followed by "12.50".
			holder.priceView.setText(WeShopOrderCartView.currencySymbol(view) + String.format("%.2f", group.price));
			
			// A new touch listener is made on every bind so it carries the current position.
			holder.quantityEdit.setOnTouchListener(new CartQuantityTouchListener(this, position));
			
			// One watcher per field, moved to the group bound now, so that a recycled field
			// changes only that group.
			holder.quantityEdit.removeTextChangedListener((CartQuantityWatcher) holder.quantityEdit.getTag());
			// The old watcher is removed before this point, so setText fires no watcher. Skipping
			// setText when the text already matches leaves the field's contents untouched.
			if (!holder.quantityEdit.getText().toString().equals(String.valueOf(group.quantity)))
				holder.quantityEdit.setText(String.valueOf(group.quantity));
			// The watcher is kept as the field's tag so the next bind can find and remove it.
			holder.quantityEdit.setTag(new CartQuantityWatcher(this, group));
			holder.quantityEdit.addTextChangedListener((CartQuantityWatcher) holder.quantityEdit.getTag());
			
			// Focus is cleared on every bind and returned only at selectedIndex, so a recycled
			// field does not keep focus that belongs to another position.
			holder.quantityEdit.clearFocus();
			
			if ((selectedIndex != -1) && (selectedIndex == position))
			{
				holder.quantityEdit.requestFocus();
			}
		}
		else
		{
			holder.titleView.setText(group.itemTitle);
			// Appends the cart_amount_info string and two spaces to the subtitle.
			holder.subtitleView.setText(group.subtitle + activity.getResources().getString(R.string.cart_amount_info) + "  ");
			holder.amountView.setText(group.amount);
			holder.countView.setText(group.countInfo.format());
			
			if (group.hasDiscount)
			{
				holder.rowLayout.setVisibility(View.VISIBLE);
				// shopInfos at this shopIndex must hold at least one entry, or get(0) throws.
				holder.remarkView.setText(view.shopInfos.get(group.shopIndex).get(0).shopName);
				
				holder.extraLayout.setVisibility(View.VISIBLE);
				
				// Every coupon marked selected is handled in turn, so when several are marked, the
				// last one decides the action text and the final selectCoupon call.
				boolean selected = false;
				
				if (view.couponLists.get(group.shopIndex).size() > 0)
				{
					holder.discountLayout.setVisibility(View.VISIBLE);
					
					for (int i = 0; i < view.couponLists.get(group.shopIndex).size(); i++)
					{
						CouponItem coupon = view.couponLists.get(group.shopIndex).get(i);
						
						if (coupon.selected)
						{
							// Types 1 and 3 hide the extra layout and show the discount amount
							// with the coupon_cash or coupon_points suffix, then pass the coupon
							// id to selectCoupon. For example, type 1 with value "10" shows "10"
							// followed by coupon_cash. Type 0 shows the expand text, renders the
							// shop infos and passes -1. Any other type only marks the row as
							// selected.
							switch (coupon.type)
							{
							case 1:
								holder.extraLayout.setVisibility(View.GONE);
								holder.actionView.setText(coupon.discountAmount.value + activity.getResources().getString(R.string.coupon_cash));
								WeShopOrderCartView.selectCoupon(view, coupon.id);
								selected = true;
								break;
							case 3:
								holder.extraLayout.setVisibility(View.GONE);
								holder.actionView.setText(coupon.discountAmount.value + activity.getResources().getString(R.string.coupon_points));
								WeShopOrderCartView.selectCoupon(view, coupon.id);
								selected = true;
								break;
							case 0:
								holder.actionView.setText(activity.getResources().getString(R.string.coupon_expand));
								holder.extraLayout.setVisibility(View.VISIBLE);
								view.renderShopInfos(view.shopInfos.get(group.shopIndex), holder.extraLayout);
								WeShopOrderCartView.selectCoupon(view, -1);
								selected = true;
								break;
							default:
								selected = true;
								break;
							}
						}
					}
				}
				else
				{
					holder.discountLayout.setVisibility(View.GONE);
				}
				
				// Reached with an empty coupon list or with no marked coupon. More than one shop
				// info shows the expand text and renders them all; exactly one shows the get text.
				if (!selected)
				{
					if (view.shopInfos.get(group.shopIndex).size() > 1)
					{
						holder.actionView.setText(activity.getResources().getString(R.string.coupon_expand));
						view.renderShopInfos(view.shopInfos.get(group.shopIndex), holder.extraLayout);
					}
					else
					{
						holder.actionView.setText(activity.getResources().getString(R.string.coupon_get));
					}
				}
			}
			else
			{
				// All three discount areas are hidden so a recycled row shows nothing left over
				// from its previous group.
				holder.extraLayout.setVisibility(View.GONE);
				holder.rowLayout.setVisibility(View.GONE);
				holder.discountLayout.setVisibility(View.GONE);
			}
			
			// A new listener is bound to the group now shown, so a recycled row opens the dialog
			// for the right shop.
			holder.discountLayout.setOnClickListener(new CartItemClickListener(this, group));
			
			// A tagType of 0 hides the tag, and any other value shows group.tag.
			if (group.tagType == 0)
			{
				holder.tagView.setVisibility(View.GONE);
			}
			else
			{
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(group.tag);
			}
			
			// A discountType of 0 hides the discount text, and any other value shows discountText.
			if (group.discountType == 0)
			{
				holder.discountView.setVisibility(View.GONE);
			}
			else
			{
				holder.discountView.setVisibility(View.VISIBLE);
				holder.discountView.setText(group.discountText);
			}
		}
		
		return convertView;
	}
}
