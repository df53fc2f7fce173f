/*
 * Click handler that closes the image viewer by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.ImageViewerActivity;

public final class CloseClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public CloseClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
