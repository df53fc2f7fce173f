/*
 * Shares the press, move and release state kept on the HTML-mode activity (last touch Y,
 * touch-active flag and moved flag) with HtmlTouchListener, so ACTION_DOWN resets it before a tap
 * or drag is judged. A tap hides the back and hide buttons and shows the restore button.
 * FocusTouchListener reverses this when the page is touched and floating buttons are enabled.
 */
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
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastTouchY(this.setupTask.host.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.setupTask.host.activity, false);
      HtmlModeActivity.setTouchActive(this.setupTask.host.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // a tap hides the floating buttons and shows the button that brings them back
      if ((!HtmlModeActivity.hasMoved(this.setupTask.host.activity)) && (HtmlModeActivity.getShowButton(this.setupTask.host.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getShowButton(this.setupTask.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getBackButton(this.setupTask.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getHideButton(this.setupTask.host.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setTouchActive(this.setupTask.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // drag this button and its companion vertically, kept inside the screen
      int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.setupTask.host.activity);
      int stopLeft = HtmlModeActivity.getStopButton(this.setupTask.host.activity).getLeft();
      int left = view.getLeft();
      int top = dy + view.getTop();
      int stopRight = HtmlModeActivity.getStopButton(this.setupTask.host.activity).getRight();
      int right = view.getRight();
      int bottom = dy + view.getBottom();
      // Both differences equal dy, so the button moves only when the finger is more than 5 px from
      // the last stored Y. For example, with last Y 500, raw Y 503 leaves it in place and raw Y
      // 520 moves it down 20 px.
      if ((HtmlModeActivity.isTouchActive(this.setupTask.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamping keeps the view's height, pinning it to the top edge or to the activity's
        // maximum bottom.
        if (top < 0)
        {
          top = 0;
          bottom = view.getHeight();
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.setupTask.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.setupTask.host.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The stop button keeps its own left and right but takes the same top and bottom, so the
        // two stay level.
        HtmlModeActivity.getStopButton(this.setupTask.host.activity).layout(stopLeft, top, stopRight, bottom);
        HtmlModeActivity.setLastTouchY(this.setupTask.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.setupTask.host.activity, true);
      }
      break;
    default:
      break;
    }
    // Always false, so the button still gets its normal click and press handling.
    return false;
  }
}
