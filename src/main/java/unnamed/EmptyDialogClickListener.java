/*
 * Dialog button listener that does nothing when pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * The activity argument is not stored.
	 */
	public EmptyDialogClickListener(final BaseActivity activity){
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {}
}
