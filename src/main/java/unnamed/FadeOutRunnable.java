/*
 * Hides the splash view of the HTML-mode activity after starting a one-second fade from full
 * opacity to transparent.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3440073.HtmlModeActivity;

public final class FadeOutRunnable
  implements Runnable
{
  private HtmlModeActivity activity;

  public FadeOutRunnable(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getSplashView(this.activity).startAnimation(animation);
    // Visibility is set to GONE right after the animation starts, without waiting for it to
    // finish.
    HtmlModeActivity.getSplashView(this.activity).setVisibility(View.GONE);
  }
}
