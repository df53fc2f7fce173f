/*
 * Wraps another WebChromeClient through the superclass and adds file picking, JavaScript alerts
 * and location prompts for an InnerWebView. The three openFileChooser variants store the page's
 * upload callback in the view's mUploadMessage. Each then starts a system content picker with
 * request code 1, so the result returns to that activity under code 1. Alerts and location
 * requests appear as dialogs on MyApplication.currentActivity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.MyWebChromeClient;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient
{
	private InnerWebView webView;
	/**
	 * 封装WebChromeClient
	 * @param client
	 */
	public InnerChromeClient(InnerWebView webView,WebChromeClient client)
	{
		super(client);
		this.webView=webView;
	}
    @Override
    public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
    	// Only one request is kept at a time: while mUploadMessage is non-null, this variant
    	// starts no picker.
    	if(this.webView.mUploadMessage==null)
    	{
            this.webView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // This variant accepts any MIME type. The other two limit the picker to images and
            // ignore acceptType.
            i.setType("*/*");
            this.webView.context.startActivityForResult(
                    Intent.createChooser(i, this.webView.context.getString(R.string.content_imgeupload)),
                                    1);
    	}
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
	        // Unlike the one-argument variant, this one replaces any pending callback without
	        // checking it first.
	        this.webView.mUploadMessage = uploadMsg;
	        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	        i.addCategory(Intent.CATEGORY_OPENABLE);
	        i.setType("image/*");
	        this.webView.context.startActivityForResult(
	                Intent.createChooser(i, this.webView.context.getString(R.string.file_chooser)),
	                        1);
	}

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        this.webView.context.startActivityForResult( Intent.createChooser( i, this.webView.context.getString(R.string.file_chooser) ), 1 );
    }
    
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder canceldialog=new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.caption)
		.setMessage(message).setNegativeButton(R.string.alert_finish_btn, new JsAlertButtonListener(this)); 
		canceldialog.setCancelable(true);
		canceldialog.create();
		canceldialog.show();
		// Returning true tells the WebView the alert is handled here. result.cancel() releases the
		// waiting script at once, so the page does not wait for the dialog's button.
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// Confirm, cancel and dismissing the dialog each report a decision for origin. None of
		// them asks to remember it, because the third argument is false.
		new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.caption)
			.setMessage(origin)
			.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.invoke(origin, true, false);
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.invoke(origin, false, false);
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					callback.invoke(origin, false, false);
				}
			}).show();
		// The superclass handler also receives the prompt after the dialog is shown.
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}
