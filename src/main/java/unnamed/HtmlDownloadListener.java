/*
 * Shows a confirm dialog over the HTML mode activity when a page starts a download. Yes hands the
 * URL to DownloadStartListener, and No goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.R;

/**
 * Asks before a page of HTML mode downloads a file.
 */
final class HtmlDownloadListener implements DownloadListener
{
    private HtmlModeSetupTask task;

    HtmlDownloadListener(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // Only the URL is passed on. The user agent, content disposition, MIME type and length are
        // dropped, and nothing downloads unless the user confirms.
        new AlertDialog.Builder(task.host.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
                .setMessage(R.string.fileupdate_confirm).setPositiveButton(R.string.confirm, new DownloadStartListener(this, url))
                .setNegativeButton(R.string.alert_cancel_btn, new DownloadCancelListener(this)).show();
    }
}
