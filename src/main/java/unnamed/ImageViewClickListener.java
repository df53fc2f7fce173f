/*
 * Opens the image viewer activity for one action item, passing its sourceId under "SourceID". The
 * activity is started from the action view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.ImageViewDialogActivity;
import cn.zhui.client3440073.view.ActionView;

public final class ImageViewClickListener
  implements android.view.View.OnClickListener
{
  public ImageViewClickListener(ActionView actionView, ActionItem item)
  {
    this.actionView = actionView;
    this.item = item;
  }

  public final void onClick(View view)
  {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
  }
  
  private ActionView actionView;
  private ActionItem item;
}
