/*
 * Passes an order result on to the order view it wraps.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopMyOrderView;

public class OrderViewDataBinder {
	public final WeShopMyOrderView orderView;
	
	public OrderViewDataBinder(WeShopMyOrderView weShopMyOrderView) {
		this.orderView=weShopMyOrderView;
	}
	
	public void setOrderData(MyOrderResult result) {
		// Hands the result over unchanged.
		this.orderView.setOrderData(result);
	}
}
