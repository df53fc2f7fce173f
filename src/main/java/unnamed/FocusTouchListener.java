/*
 * Touch listener for the HTML page. It brings back the floating buttons hidden by
 * ToolbarTouchListener and gives the touched view focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.HtmlModeActivity;

final class FocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeSetupTask setupTask;

  FocusTouchListener(HtmlModeSetupTask setupTask)
  {
    this.setupTask = setupTask;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // touching the page brings the hidden floating buttons back
    if ((this.setupTask.host.activity.config.floatingButtonsEnabled) && (HtmlModeActivity.getShowButton(this.setupTask.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getShowButton(this.setupTask.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getBackButton(this.setupTask.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getHideButton(this.setupTask.host.activity).setVisibility(View.VISIBLE);
    }
    // Only ACTION_DOWN and ACTION_UP fall through to the focus request. Every event returns false,
    // so the view still handles the touch itself.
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
