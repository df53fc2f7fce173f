/*
 * Replaces the WebView's own JavaScript alert with a native dialog shown over
 * MyApplication.currentActivity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.MyWebChromeClient;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundDetailView;

public final class AlertChromeClient extends MyWebChromeClient {
    /**
     * The detail view argument is not kept; only the wrapped client reaches the superclass.
     */
    public AlertChromeClient(WeShopAroundDetailView weShopAroundDetailView, WebChromeClient webChromeClient) {
        super(webChromeClient);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // The dialog uses the app name as its title and the alert text as its message, and its
        // single button goes to JsAlertButtonListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.app_name).setMessage(str2).setNegativeButton(R.string.alert_ok_btn, new JsAlertButtonListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The script is released at once rather than when the user closes the dialog; returning
        // true stops the WebView from showing its own alert.
        jsResult.cancel();
        return true;
    }
}
