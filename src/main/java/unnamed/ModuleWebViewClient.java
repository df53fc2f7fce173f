package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3440073.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModuleWebViewClient(ModulePageView modulePageView) {
        view = modulePageView;
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + str);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any certificate error cancels the load.
        sslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, str);
        // Images are turned on here, once the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(0);
        // Clears the loading flag that ModulePageLoadRunnable sets, so the next load can run.
        ModulePageView.setLoading(view, false);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // true means the WebView does not load the URL itself.
        boolean z = true;
        // Mail, map and phone links are handed to other apps
        if (str.startsWith("mailto:") || str.startsWith("geo:") || str.startsWith("tel:")) {
            ModulePageView.getContext(view).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } else {
            UrlAction resolveUrl = ApiClient.parseUrl(ModulePageView.getContext(view), str);
            // Only a handled result lets the WebView load the URL itself.
            if (resolveUrl.openInWebView) {
                super.shouldOverrideUrlLoading(webView, str);
                z = false;
            } else if (resolveUrl.type == UrlActionType.ACTIONGROUP) {
                // The value must be a decimal integer or parseInt throws. It is resolved again as
                // an actionitems: URL.
                int parseInt = Integer.parseInt(resolveUrl.value);
                ApiClient.parseUrl(ModulePageView.getContext(view), "actionitems:" + parseInt);
            }
        }
        return z;
    }
}
