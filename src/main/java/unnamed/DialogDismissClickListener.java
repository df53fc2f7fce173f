/*
 * Click listener that dismisses the dialog given at construction. The submit view passed in is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements View.OnClickListener
{
	private Dialog	dialog;
	
	public DialogDismissClickListener(WeShopOrderSubmitView owner, Dialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
