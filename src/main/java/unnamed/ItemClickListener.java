package unnamed;

import android.view.View;

import cn.zhui.client3440073.ImageViewerActivity;

final class ItemClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ItemClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    // Each click starts a new ReloadTask for the viewer's current source.
    new ReloadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
  }
}
