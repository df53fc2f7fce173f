/*
 * Click handler that opens the full image viewer for the dialog's source ID and closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.ImageViewDialogActivity;
import cn.zhui.client3440073.ImageViewerActivity;

public final class OpenImageClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public OpenImageClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    // The viewer reads the image to show from the "SourceID" extra.
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    // Finishing the dialog means that going back from the viewer does not return to it.
    this.activity.finish();
  }
}
