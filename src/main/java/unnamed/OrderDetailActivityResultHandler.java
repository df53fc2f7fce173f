package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

/**
 * Acts only on request code 60234, passing the result code on. data is not used.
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
		if (requestCode == 60234)
		{
			new Thread(new ActivityResultTask(this, resultCode)).start();
		}
	}
}
