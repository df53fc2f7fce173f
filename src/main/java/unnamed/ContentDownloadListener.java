/*
 * Asks the user to confirm before a web view download goes ahead. A DownloadStartListener carrying
 * the URL handles the confirm button, and a DownloadCancelListener handles the cancel button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
    public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
        // The dialog is built on MyApplication.currentActivity, the activity in front at that
        // moment, while the message text comes from the content view's context.
        new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.icon)
        .setTitle(R.string.app_name)
        .setMessage(this.view.context.getString(R.string.fileupdate_confirm))
        .setPositiveButton(R.string.confirm,
            new DownloadStartListener(this,url))
          .setNegativeButton(R.string.alert_cancel_btn,
            new DownloadCancelListener(this))
          .show();
      }

      public ContentDownloadListener(ContentShowView v)
      {
        this.view = v;
      }

      private ContentShowView view;
}
