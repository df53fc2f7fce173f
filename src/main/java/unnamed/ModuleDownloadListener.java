package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ModulePageView;

/**
 * Asks the user to confirm before a file download that the WebView starts. DownloadStartListener
 * receives the URL if the user confirms, and DownloadCancelListener handles the cancel button.
 */
public final class ModuleDownloadListener implements DownloadListener {
    public ModuleDownloadListener(ModulePageView modulePageView) {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is passed on; the user agent, disposition, MIME type and length are not
        // used. The dialog is shown over MyApplication.currentActivity.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(R.string.fileupdate_confirm).setPositiveButton(R.string.confirm, new DownloadStartListener(this, url)).setNegativeButton(R.string.alert_cancel_btn, new DownloadCancelListener(this)).show();
    }
}
