/*
 * Click handler for the viewer menu's reload entry that starts a ReloadTask for the viewer's
 * current source ID.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.ImageViewerActivity;

final class ReloadClickListener
  implements View.OnClickListener
{
  private ViewerMenuAdapter adapter;

  ReloadClickListener(ViewerMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    new ReloadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
  }
}
