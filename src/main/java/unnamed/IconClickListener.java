/*
 * Click handler for the splash icon that runs the first action from the load task's list and
 * removes the splash at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  public final void onClick(View view)
  {
    // With an empty action list the click does nothing.
    if (this.task.actions.size() > 0)
    {
      ActionDispatcher.dispatch(this.task.activity, (ActionItem)this.task.actions.get(0), null);
      // The pending hide-splash runnable is removed so it no longer fires after the splash is
      // already gone.
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideSplashRunnable(this.task.activity));
      HtmlModeActivity.getSplashView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
