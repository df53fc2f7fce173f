/*
 * Touch listener for a floating button in HTML mode: a tap navigates the WebView back or offers to
 * quit, and a vertical drag moves the button together with the hide button. Press, move and
 * release share the activity's last touch Y, touch-active flag and moved flag. ACTION_DOWN must
 * therefore reset them before the other cases read them.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.HtmlModeActivity;
import cn.zhui.client3440073.R;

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
    // Only a tap that goes back reports the event as consumed; every other path returns false.
    boolean handled = false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastTouchY(this.setupTask.host.activity, (int)event.getRawY());
      HtmlModeActivity.setTouchActive(this.setupTask.host.activity, true);
      HtmlModeActivity.setMoved(this.setupTask.host.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // a tap without dragging goes back, or asks to quit when there is no history
      if (!HtmlModeActivity.hasMoved(this.setupTask.host.activity))
      {
        if (this.setupTask.host.activity.webView.canGoBack())
        {
          this.setupTask.host.activity.webView.goBack();
          handled = true;
          break;
        }
        // The positive button quits the app through HtmlTouchExitListener.
        new AlertDialog.Builder(this.setupTask.host.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(R.string.exit_confirm).setPositiveButton(R.string.confirm, new HtmlTouchExitListener(this)).setNegativeButton(R.string.alert_cancel_btn, new HtmlTouchCancelListener(this)).show();
        break;
      }
      // Only a release after a drag reaches this reset. The tap paths break out above with the
      // flag still set, and the next ACTION_DOWN sets it again anyway.
      HtmlModeActivity.setTouchActive(this.setupTask.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // drag this button and its companion vertically, kept inside the screen
      int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.setupTask.host.activity);
      int left = view.getLeft();
      int hideLeft = HtmlModeActivity.getHideButton(this.setupTask.host.activity).getLeft();
      int top = dy + view.getTop();
      int right = view.getRight();
      int hideRight = HtmlModeActivity.getHideButton(this.setupTask.host.activity).getRight();
      int bottom = dy + view.getBottom();
      // top minus getTop and bottom minus getBottom both equal dy, so this tests |dy| > 5. Because
      // the last Y is stored only after a move, small steps add up: 3 px and then 3 px more gives
      // dy 6, and the button moves.
      if ((HtmlModeActivity.isTouchActive(this.setupTask.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamping keeps the height. With a 60 px button and top at -10 it becomes 0..60; past a
        // maximum bottom of 800 it becomes 740..800.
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
        // The hide button keeps its own left and right but takes the same top and bottom, so the
        // two stay level.
        HtmlModeActivity.getHideButton(this.setupTask.host.activity).layout(hideLeft, top, hideRight, bottom);
        HtmlModeActivity.setLastTouchY(this.setupTask.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.setupTask.host.activity, true);
      }
      break;
    default:
      break;
    }
    return handled;
  }
}
