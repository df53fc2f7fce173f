/*
 * Forwards each touch event it receives to the activity's handleTouch without passing the event
 * on, so the activity alone decides what a touch does.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3440073.BaseActivity;

public final class ActivityTouchListener implements TouchListener
{
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTouchEvent(MotionEvent event)
    {
        activity.handleTouch();
    }
}
