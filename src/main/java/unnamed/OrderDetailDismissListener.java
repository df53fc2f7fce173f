/*
 * Dialog button listener that dismisses the dialog it is called for. The page passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener
{
	public OrderDetailDismissListener(WeShopOrderDetailPage page)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
