/*
 * Dialog button listener that dismisses the dialog it is called for. The submit view passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener
{
	public OrderSubmitDismissListener(WeShopOrderSubmitView owner)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
