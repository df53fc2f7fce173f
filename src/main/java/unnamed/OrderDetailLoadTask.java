/*
 * Fetches the order detail for the page's request orderId and stores it on the page. It then
 * either posts a fail task or shows the detail view. Any exception is printed and posted to the
 * page's handler as an error task.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable
{
	final WeShopOrderDetailPage	page;
	
	public OrderDetailLoadTask(WeShopOrderDetailPage page)
	{
		this.page = page;
	}
	
	@Override
	public final void run()
	{
		try
		{
			WeShopOrderDetailPage.setDetail(page, ApiClient.fetchOrderDetail(WeShopOrderDetailPage.getActivity(page),
					WeShopOrderDetailPage.getRequest(page).orderId));
			
			if (!WeShopOrderDetailPage.getDetail(page).status.success)
			{
				WeShopOrderDetailPage.getHandler(page).post(new OrderDetailFailTask(this));
			}
			else
			{
				// Called directly on the thread running this task, unlike the two tasks that are
				// posted.
				page.showDetailView();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorTask(this, e));
		}
	}
}
