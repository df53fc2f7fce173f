package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3440073.view.ModulePageView;

/**
 * Controls navigation inside the module page's WebView. It hands some schemes to other apps,
 * routes other links through ApiClient.parseUrl, and ends the page load when the page finishes.
 */
public final class ModuleWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModuleWebViewClient(ModulePageView modulePageView) {
        view = modulePageView;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // A certificate error cancels the load instead of going on with it.
        sslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Image loading is turned back on once the page is done, and the view is shown.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        // Clears the loading flag that ModulePageLoadRunnable sets, so the next load can run.
        ModulePageView.setLoading(view, false);
        // Writes the session's cookies to storage after each finished page.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean overridden = true;
        // Mail, map and phone links are handed to other apps
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            ModulePageView.getContext(view).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            // Any URL that is not mail, map or phone goes through parseUrl, and its result decides
            // whether the WebView loads the URL itself.
            UrlAction action = ApiClient.parseUrl(ModulePageView.getContext(view), url);
            if (action.openInWebView) {
                super.shouldOverrideUrlLoading(webView, url);
                // Returning false lets the WebView load the URL.
                overridden = false;
            } else if (action.type == UrlActionType.ACTIONGROUP) {
                // The action value must parse as an int, or parseInt throws. For example, a value
                // of "7" becomes "actionitems:7".
                ApiClient.parseUrl(ModulePageView.getContext(view), "actionitems:" + Integer.parseInt(action.value));
            }
        }
        // Stays true for every path except openInWebView, so the WebView does not load those URLs
        // itself.
        return overridden;
    }
}
