package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

/**
 * Acts only on result code 60234. requestCode and data are not used.
 */
public final class OrderDetailActivityResultHandler implements ActivityResultListener
{
	final WeShopOrderDetailPage	page;
	
	public OrderDetailActivityResultHandler(WeShopOrderDetailPage page)
	{
		this.page = page;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60234)
		{
			// resultCode is what gets passed on, so the task receives 60234.
			new Thread(new ActivityResultTask(this, resultCode));
		}
	}
}
