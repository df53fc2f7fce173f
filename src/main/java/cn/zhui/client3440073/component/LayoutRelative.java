package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchListener;

/**
 * The container a screen's page is shown or embedded in. Every touch passing through it is told
 * to its TouchListener first.
 */
public class LayoutRelative extends RelativeLayout
{
    private TouchListener touchListener;
    private boolean touchable = true;

    public LayoutRelative(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener listener)
    {
        touchListener = listener;
    }

    /** Whether touches are told to the TouchListener. */
    public void setTouchable(boolean touchable)
    {
        this.touchable = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (touchListener != null && touchable)
            touchListener.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }
}
