package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.HtmlModeActivity;

/**
 * Touch handling for a floating button that is dragged together with the hide button. The moved
 * flag tells a tap from a drag.
 */
final class HtmlTouchListener
  implements View.OnTouchListener
{
  final HtmlModeSetupTask setupTask;

  HtmlTouchListener(HtmlModeSetupTask setupTask)
  {
    this.setupTask = setupTask;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean handled = false;
    switch (event.getAction())
    {
    // Down records the start Y and clears the moved flag, so every gesture starts as a tap.
    case 0:
      HtmlModeActivity.setLastTouchY(this.setupTask.owner.activity, (int)event.getRawY());
      HtmlModeActivity.setTouchActive(this.setupTask.owner.activity, true);
      HtmlModeActivity.setMoved(this.setupTask.owner.activity, false);
      break;
    case 1:
      // a tap without dragging goes back, or asks to quit when there is no history
      if (!HtmlModeActivity.hasMoved(this.setupTask.owner.activity))
      {
        if (this.setupTask.owner.activity.webView.canGoBack())
        {
          this.setupTask.owner.activity.webView.goBack();
          handled = true;
          break;
        }
        // The positive button quits the app through HtmlTouchExitListener.
        new AlertDialog.Builder(this.setupTask.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new HtmlTouchExitListener(this)).setNegativeButton(2131165222, new HtmlTouchCancelListener(this)).show();
        break;
      }
      // Reached only after a drag; this ends the gesture.
      HtmlModeActivity.setTouchActive(this.setupTask.owner.activity, false);
      break;
    case 2:
      // drag this button and its companion vertically, kept inside the screen
      int i = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.setupTask.owner.activity);
      int j = view.getLeft();
      int k = HtmlModeActivity.getHideButton(this.setupTask.owner.activity).getLeft();
      int m = i + view.getTop();
      int n = view.getRight();
      int i1 = HtmlModeActivity.getHideButton(this.setupTask.owner.activity).getRight();
      int i2 = i + view.getBottom();
      // Moves of 5 pixels or less are ignored, so a shaky tap still counts as a tap.
      if ((HtmlModeActivity.isTouchActive(this.setupTask.owner.activity)) && ((Math.abs(m - view.getTop()) > 5) || (Math.abs(i2 - view.getBottom()) > 5)))
      {
        // Clamping keeps the height: top 0 gives bottom equal to the view height.
        if (m < 0)
        {
          m = 0;
          i2 = 0 + view.getHeight();
        }
        if (i2 > HtmlModeActivity.getMaxBottom(this.setupTask.owner.activity))
        {
          i2 = HtmlModeActivity.getMaxBottom(this.setupTask.owner.activity);
          m = i2 - view.getHeight();
        }
        view.layout(j, m, n, i2);
        HtmlModeActivity.getHideButton(this.setupTask.owner.activity).layout(k, m, i1, i2);
        // The reference Y only moves with the view, so small deltas add up until they pass the
        // threshold.
        HtmlModeActivity.setLastTouchY(this.setupTask.owner.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.setupTask.owner.activity, true);
      }
      break;
    default:
      break;
    }
    // True only when the WebView went back, consuming that up event.
    return handled;
  }
}
