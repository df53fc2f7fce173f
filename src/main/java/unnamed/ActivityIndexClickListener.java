/*
 * Handles a click on an indexed view by switching the host activity to the page at the index fixed
 * when the listener was built.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.BaseActivity;

public final class ActivityIndexClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int index;
	
	public ActivityIndexClickListener(final BaseActivity activity, final int index){
		this.activity = activity;
		this.index=index;
	}
	
	@Override
	public final void onClick(final View v) {
		// The second argument is always true for this listener.
		activity.switchTo(index, true);
	}
}
