package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch that passes through a LayoutRelative.
 */
public interface TouchListener
{
    void onTouchEvent(MotionEvent event);
}
