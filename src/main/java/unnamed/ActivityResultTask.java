/*
 * Runs after an order-detail activity result and, only when the result code is 60235, starts
 * another new thread that runs the page's load runnable.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

final class ActivityResultTask implements Runnable
{
	private OrderDetailActivityResultHandler	outer;
	private int resultCode;
	
	ActivityResultTask(OrderDetailActivityResultHandler outer, int resultCode)
	{
		this.outer = outer;
		this.resultCode = resultCode;
	}
	
	@Override
	public final void run()
	{
		if (resultCode == 60235)
		{
			new Thread(WeShopOrderDetailPage.getLoadRunnable(outer.page)).start();
		}
	}
}
