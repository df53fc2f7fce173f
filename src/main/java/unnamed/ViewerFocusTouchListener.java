/*
 * Touch listener for the image viewer that hides the menu bar on any touch and gives the view
 * focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.ImageViewerActivity;

public final class ViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.menuBar.hide();
    // Other actions return straight away; no touch is ever consumed.
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (!view.hasFocus())
      view.requestFocus();
    return false;
  }
}
