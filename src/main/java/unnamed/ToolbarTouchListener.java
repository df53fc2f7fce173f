package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.HtmlModeActivity;

/**
 * Tap and drag handling for a floating button that moves together with the stop button.
 */
final class ToolbarTouchListener
  implements View.OnTouchListener
{
  private HtmlModeSetupTask setupTask;

  ToolbarTouchListener(HtmlModeSetupTask setupTask)
  {
    this.setupTask = setupTask;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Down records the start Y and clears the moved flag, so every gesture starts as a tap.
    case 0:
      HtmlModeActivity.setLastTouchY(this.setupTask.owner.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.setupTask.owner.activity, false);
      HtmlModeActivity.setTouchActive(this.setupTask.owner.activity, true);
      break;
    case 1:
      // a tap hides the floating buttons and shows the button that brings them back
      if ((!HtmlModeActivity.hasMoved(this.setupTask.owner.activity)) && (HtmlModeActivity.getShowButton(this.setupTask.owner.activity).getVisibility() != 0))
      {
        HtmlModeActivity.getShowButton(this.setupTask.owner.activity).setVisibility(0);
        HtmlModeActivity.getBackButton(this.setupTask.owner.activity).setVisibility(8);
        HtmlModeActivity.getHideButton(this.setupTask.owner.activity).setVisibility(8);
      }
      // The gesture ends on up whether or not it was a tap.
      HtmlModeActivity.setTouchActive(this.setupTask.owner.activity, false);
      break;
    case 2:
      // drag this button and its companion vertically, kept inside the screen
      int i = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.setupTask.owner.activity);
      int j = HtmlModeActivity.getStopButton(this.setupTask.owner.activity).getLeft();
      int k = view.getLeft();
      int m = i + view.getTop();
      int n = HtmlModeActivity.getStopButton(this.setupTask.owner.activity).getRight();
      int i1 = view.getRight();
      int i2 = i + view.getBottom();
      // Uses the same 5-pixel threshold as the other floating button, so both tell taps from drags
      // alike.
      if ((HtmlModeActivity.isTouchActive(this.setupTask.owner.activity)) && ((Math.abs(m - view.getTop()) > 5) || (Math.abs(i2 - view.getBottom()) > 5)))
      {
        if (m < 0)
        {
          m = 0;
          i2 = 0 + view.getHeight();
        }
        // Bottom is capped at getMaxBottom, and the top is recomputed to keep the view height.
        if (i2 > HtmlModeActivity.getMaxBottom(this.setupTask.owner.activity))
        {
          i2 = HtmlModeActivity.getMaxBottom(this.setupTask.owner.activity);
          m = i2 - view.getHeight();
        }
        view.layout(k, m, i1, i2);
        HtmlModeActivity.getStopButton(this.setupTask.owner.activity).layout(j, m, n, i2);
        HtmlModeActivity.setLastTouchY(this.setupTask.owner.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.setupTask.owner.activity, true);
      }
      break;
    default:
      break;
    }
    // Returns false for every event, so the view's own touch handling still runs.
    return false;
  }
}
