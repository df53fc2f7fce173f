/*
 * When the web view starts a download, this asks for confirmation in a dialog on
 * MyApplication.currentActivity. Confirming hands the URL to DownloadStartListener, and cancelling
 * goes to DownloadCancelListener. The constructor keeps nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundDetailView;

public final class WeShopDownloadListener implements DownloadListener {


	public WeShopDownloadListener(WeShopAroundDetailView detailView)
	{
	}
	  
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(R.string.fileupdate_confirm).setPositiveButton(R.string.confirm, new DownloadStartListener(this, url)).setNegativeButton(R.string.alert_cancel_btn, new DownloadCancelListener(this)).show();
	}
}
