/*
 * On click, passes the action item given at construction to ActionDispatcher, together with the
 * page's activity and a null last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener
{
	private WeShopOrderDetailPage	page;
	private ActionItem				item;
	
	public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem item)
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
