/*
 * Any touch on the attached view closes the activity's popups; returning false leaves the event
 * unconsumed, so the view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.BaseActivity;

public final class PopupDismissTouchListener implements View.OnTouchListener{
	private BaseActivity activity;
	
	public PopupDismissTouchListener(final BaseActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
        activity.dismissPopups();
        return false;
	}
}
