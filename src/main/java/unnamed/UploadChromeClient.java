/*
 * Serves page file inputs by storing the WebView's ValueCallback in the content view's
 * mUploadMessage and launching a content chooser with request code 1 from the view's context.
 * JavaScript alerts are shown as a native dialog instead of the WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.MyWebChromeClient;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class UploadChromeClient extends MyWebChromeClient {
	private ContentShowView view;

    public UploadChromeClient(ContentShowView contentView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.view=contentView;
	}

    @Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// The callback is stored before the chooser starts and replaces any pending one;
		// acceptType and capture are ignored, and only images are offered.
		view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.resource_format_strings_chooseupload)), 1);
	}

    @Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.resource_format_strings_chooseupload)), 1);
	}

    @Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// This variant starts a chooser only when no callback is pending, and it offers any type
		// rather than images.
		if (view.mUploadMessage == null) {
			view.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.content_imgeupload)), 1);
		}
	}

    @Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The dialog is built on MyApplication.currentActivity, and setCancelable(false) keeps the
		// back key from dismissing it; OK is handled by JsAlertButtonListener.
		AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog).setMessage(message).setNegativeButton(R.string.ok, new JsAlertButtonListener(this));
		b.setCancelable(false);
		b.create();
		b.show();
		// The JsResult is cancelled at once, so the page does not wait for the dialog, and
		// returning true tells the WebView the alert was handled.
		result.cancel();
		return true;
	}
}
