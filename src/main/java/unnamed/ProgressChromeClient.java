/*
 * Mirrors WebView load progress into the activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3440073.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ProgressChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int progress)
  {
    // The WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, so 45 becomes 4500
    // and 100 reaches the end.
    this.activity.setProgress(progress * 100);
  }
}
