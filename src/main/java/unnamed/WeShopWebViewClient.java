/*
 * Handles web view callbacks for the shop detail page. Load errors are reported through a toast
 * posted to the view's handler, SSL errors cancel the load, and a finished page turns network
 * images back on and syncs cookies. Link clicks go through ApiClient.parseUrl, whose result
 * decides whether the web view keeps the URL.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3440073.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

public final class WeShopWebViewClient extends WebViewClient {
    final WeShopAroundDetailView detailView;
    
    
    public WeShopWebViewClient(WeShopAroundDetailView detailView) {
        this.detailView = detailView;
    }
    
    public final void onReceivedError(WebView view, int errorCode, String desc, String errUrl) {
        WeShopAroundDetailView.getHandler(this.detailView).post(new WebErrorToastTask(this, desc));
    }
    
    @TargetApi(value = 8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() stops the page load rather than going on past the certificate error.
        handler.cancel();
    }
    
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        // Writes the cookies the page set to storage.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }
    
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        // Every URL goes through parseUrl first, including the redirect case below.
        UrlAction urlAction = ApiClient.parseUrl(WeShopAroundDetailView.getActivity(this.detailView), url);
        // Taobao ad redirects are handed to the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Searches the activities that can view the URL for the one package named below; the
            // first match is started and the loop stops.
            List activities = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0);
            Iterator iterator = activities.iterator();
            while (iterator.hasNext())
            {
                ResolveInfo info = (ResolveInfo)iterator.next();
                if (info.activityInfo.packageName.equals("com.taobao.taobao"))
                {
                    intent.setPackage(info.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
                    break;
                }
            }
            // Returns false even when the app was started, so the web view also loads the
            // redirect.
            return false;
        } else if (urlAction.openInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            // Returning false lets the web view load the URL itself.
            handled = false;
        } else if (urlAction.type == UrlActionType.ACTIONGROUP) {
            // The value must be an integer, or parseInt throws NumberFormatException.
            int itemId = Integer.parseInt(urlAction.value);
            ApiClient.parseUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + itemId);
        }
        // True in every other case, so the web view does not load the URL.
        return handled;
    }
}
