/*
 * Answers a WebView download request with a confirm dialog on the current activity. Confirming
 * passes the URL to DownloadStartListener, and cancelling goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.InnerWebView;

public final class DownloadPrompter implements DownloadListener {

	public DownloadPrompter(InnerWebView webView)
	{
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is passed on; userAgent, mimetype and contentLength are not used.
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon).setTitle(R.string.caption)
			.setMessage(R.string.download_comfirm)
			.setPositiveButton(R.string.confirm, new DownloadStartListener(this,url))
			.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}

}
