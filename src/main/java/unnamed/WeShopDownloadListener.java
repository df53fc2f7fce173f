package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.view.WeShopAroundDetailView;

/**
 * Asks for confirmation before any download. The view passed to the constructor is not used.
 */
public final class WeShopDownloadListener implements DownloadListener {


	public WeShopDownloadListener(WeShopAroundDetailView detailView)
	{
	}
	  
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// The dialog is attached to the application's current activity, and the confirm listener
		// receives the URL.
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadStartListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
