/*
 * Sets up the HTML mode screen: it resets the URLs, registers the toolbar views with the activity,
 * wires or hides the toolbar according to the config, configures the WebView and loads the start
 * page. Every listener receives this task, and through it the controller and activity, so they all
 * share the activity's state. The views are registered before any getter reads them, and the
 * WebView is fully configured before loadUrl starts the first load.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3440073.HtmlModeActivity;
import cn.zhui.client3440073.JavascriptInterface;
import cn.zhui.client3440073.R;

final class HtmlModeSetupTask implements Runnable {
	final HtmlModeController host;
	
	HtmlModeSetupTask(HtmlModeController host){
		this.host=host;
	}
	
	@Override
	public final void run() {
        // Clearing lastUrl and setting url from config.startUrl makes each run begin from the
        // configured start page.
        this.host.activity.lastUrl = "";
        this.host.activity.url = this.host.activity.config.startUrl;
        HtmlModeActivity.setBottomBar(this.host.activity, (LinearLayout) this.host.activity.findViewById(R.id.bottom_bar));
        HtmlModeActivity.setBackButton(this.host.activity, (ImageView) this.host.activity.findViewById(R.id.back_btn));
        HtmlModeActivity.setForwardButton(this.host.activity, (ImageView) this.host.activity.findViewById(R.id.forward_btn));
        HtmlModeActivity.setRefreshButton(this.host.activity, (ImageView) this.host.activity.findViewById(R.id.refresh_btn));
        HtmlModeActivity.setStopButton(this.host.activity, (ImageView) this.host.activity.findViewById(R.id.stop_btn));
        HtmlModeActivity.setHomeButton(this.host.activity, (ImageView) this.host.activity.findViewById(R.id.home_btn));
        HtmlModeActivity.setMenuButton(this.host.activity, (ImageView) this.host.activity.findViewById(R.id.menu_btn));
        // The home button is hidden whether or not tools are shown.
        HtmlModeActivity.getHomeButton(this.host.activity).setVisibility(View.GONE);
        // With tools on, menu, refresh, forward and stop get click listeners; stop also gets a
        // touch listener, and back gets only a touch listener.
        if (this.host.activity.config.showTools) {
            HtmlModeActivity.getMenuButton(this.host.activity).setOnClickListener(new HtmlModeMenuClickListener(this));
            HtmlModeActivity.getRefreshButton(this.host.activity).setOnClickListener(new HtmlModeRefreshClickListener(this));
            HtmlModeActivity.getForwardButton(this.host.activity).setOnClickListener(new HtmlModeForwardClickListener(this));
            HtmlModeActivity.getStopButton(this.host.activity).setOnClickListener(new HtmlModeCloseClickListener(this));
            HtmlModeActivity.getStopButton(this.host.activity).setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getBackButton(this.host.activity).setOnTouchListener(new ToolbarTouchListener(this));
        } else {
            // With tools off, the stop button, back button and whole bottom bar are hidden.
            HtmlModeActivity.getStopButton(this.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBackButton(this.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBottomBar(this.host.activity).setVisibility(View.GONE);
        }
        this.host.activity.webView = (WebView) this.host.activity.findViewById(R.id.webview);
        this.host.activity.webView.getSettings().setJavaScriptEnabled(true);
        this.host.activity.webView.getSettings().setSaveFormData(false);
        this.host.activity.webView.getSettings().setSavePassword(false);
        this.host.activity.webView.getSettings().setSupportZoom(false);
        this.host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.host.activity.webView.requestFocus(View.FOCUS_DOWN);
        this.host.activity.webView.getSettings().setDatabaseEnabled(true);
        this.host.activity.webView.getSettings().setDomStorageEnabled(true);
        // FileChooserChromeClient wraps a plain WebChromeClient.
        FileChooserChromeClient chromeClient = new FileChooserChromeClient(this, new WebChromeClient());
        this.host.activity.webView.setWebChromeClient(chromeClient);
        this.host.activity.webView.setOnTouchListener(new FocusTouchListener(this));
        HtmlDownloadListener downloadListener = new HtmlDownloadListener(this);
        this.host.activity.webView.setDownloadListener(downloadListener);
        this.host.activity.webView.getSettings().setSupportMultipleWindows(false);
        this.host.activity.webView.getSettings().setUseWideViewPort(true);
        this.host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages can call the JavascriptInterface methods through the JavaScript name "zhuievent".
        this.host.activity.webView.addJavascriptInterface(new JavascriptInterface(this.host.activity), "zhuievent");
        HtmlWebViewClient htmlClient = new HtmlWebViewClient(this);
        this.host.activity.webView.setWebViewClient(htmlClient);
        // Network images are blocked before the first load starts.
        this.host.activity.webView.getSettings().setBlockNetworkImage(true);
        this.host.activity.webView.loadUrl(this.host.activity.url);
        // Logs the URL that was just requested.
        ApiClient.logDebug("ZhuiDebug", this.host.activity.url);
	}
}
