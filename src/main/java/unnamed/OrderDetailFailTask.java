/*
 * Posted when the fetched detail reports failure. It shows the status message of the detail that
 * the load task stored on the page.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

final class OrderDetailFailTask implements Runnable
{
	private OrderDetailLoadTask	loader;
	
	OrderDetailFailTask(OrderDetailLoadTask loader)
	{
		this.loader = loader;
	}
	
	@Override
	public final void run()
	{
		WeShopOrderDetailPage.showMessage(loader.page, WeShopOrderDetailPage.getActivity(loader.page),
				WeShopOrderDetailPage.getDetail(loader.page).status.message);
	}
}
