/*
 * Click handler that shows or hides the image viewer's menu bar by toggling it on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.ImageViewerActivity;

public final class ActionClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ActionClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.menuBar.toggle();
  }
}
