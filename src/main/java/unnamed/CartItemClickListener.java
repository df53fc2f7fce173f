/*
 * On click, opens the cart view's coupon dialog for the clicked group's shop. It passes the
 * shopIndex, and that index also selects the shop-info list and the coupon list handed to the
 * dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopOrderCartView;

final class CartItemClickListener implements View.OnClickListener
{
	private OrderCartAdapter	adapter;
	private CartGroup			item;
	
	CartItemClickListener(OrderCartAdapter adapter, CartGroup item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		WeShopOrderCartView.showCouponDialog(adapter.view, item.shopIndex,
				adapter.view.shopInfos.get(item.shopIndex),
				adapter.view.couponLists.get(item.shopIndex));
	}
}
