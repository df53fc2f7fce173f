/*
 * Touch listener that hides the image viewer's menu bar on every touch. It returns false so the
 * view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.ImageViewerActivity;

public final class ViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.menuBar.hide();
    return false;
  }
}
