/*
 * On click, sets the detail's second action (index 1) to disabled before dispatching it. The
 * actions list must therefore hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailRefundListener implements View.OnClickListener
{
	private WeShopOrderDetailPage	page;
	
	public OrderDetailRefundListener(WeShopOrderDetailPage page)
	{
		this.page = page;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeShopOrderDetailPage.getDetail(page).actions.get(1).enabled = false;
		
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page),
				WeShopOrderDetailPage.getDetail(page).actions.get(1), null);
	}
}
