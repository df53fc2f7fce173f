/*
 * Posted to the page's handler when loading the detail throws. It shows the exception's message,
 * which may be null, through the page's showMessage.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable
{
	private OrderDetailLoadTask	loader;
	private Exception			e;
	
	OrderDetailErrorTask(OrderDetailLoadTask loader, Exception e)
	{
		this.loader = loader;
		this.e = e;
	}

	@Override
	public final void run()
	{
		WeShopOrderDetailPage.showMessage(loader.page, WeShopOrderDetailPage.getActivity(loader.page), e.getMessage());
	}
}
