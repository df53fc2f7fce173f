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
    if ((this.setupTask.host.activity.config.floatingButtonsEnabled) && (HtmlModeActivity.getShowButton(this.setupTask.host.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getShowButton(this.setupTask.host.activity).setVisibility(8);
      HtmlModeActivity.getBackButton(this.setupTask.host.activity).setVisibility(0);
      HtmlModeActivity.getHideButton(this.setupTask.host.activity).setVisibility(0);
    }
    // Down and up events fall through to request focus for the touched view, and other actions
    // return early. The event is never consumed.
    switch (event.getAction())
    {
    default:
      return false;
    case 0:
    case 1:
    }
    if (!view.hasFocus())
      view.requestFocus();
    return false;
  }
}
