/*
 * Does the same as OrderDetailActionListener: a click dispatches the stored action item with the
 * page's activity and null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmListener implements View.OnClickListener
{
	private WeShopOrderDetailPage	page;
	private ActionItem				item;
	
	public OrderDetailConfirmListener(WeShopOrderDetailPage page, ActionItem item)
	{
		this.page = page;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), item, null);
	}
}
