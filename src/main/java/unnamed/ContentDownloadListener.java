package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.view.ContentShowView;

/**
 * Asks for confirmation before a download starts. The dialog is built on the application's current
 * activity rather than the view's context.
 */
public final class ContentDownloadListener implements DownloadListener {
    public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(2130837672)
        .setTitle(2131165224)
        .setMessage(this.view.context.getString(2131165373))
        .setPositiveButton(2131165221,
            new DownloadStartListener(this,url))
          .setNegativeButton(2131165222,
            new DownloadCancelListener(this))
          .show();
      }

      public ContentDownloadListener(ContentShowView v)
      {
        this.view = v;
      }

      private ContentShowView view;
}
