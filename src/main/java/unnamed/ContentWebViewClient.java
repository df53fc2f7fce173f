/*
 * Acts as the web view client for the content screen. It keeps the screen's own back and forward
 * stacks, switches the forward icon when a page finishes, and posts load errors to the view's
 * handler. Tapped links go through ApiClient.parseUrl and then take one of four paths: reload
 * content on a background thread, run one of the page's actions by index, load in the web view, or
 * be consumed. shouldOverrideUrlLoading sets the IsOrgURL flag, and doUpdateVisitedHistory later
 * reads it to decide whether a visited URL is pushed onto historyback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
		public final void onReceivedSslError(WebView view,
				SslErrorHandler callback, SslError error) {
			// Calling cancel on the handler stops the load for every certificate error, so such a
			// page is never shown.
			callback.cancel();
		}

		public final void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// The error display is posted to the content view's handler rather than done inside
			// the callback.
			this.view.mHandler.post(new ReceivedErrorRunnable(this,description));
		}

		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
		}

		public final void doUpdateVisitedHistory(WebView view,
				String url, boolean isReload) {
			// A reload leaves both stacks untouched. A new navigation clears the forward stack
			// before the URL may be recorded.
			if (!isReload) {
                this.view.historyforward.clear();
                if (this.view.IsOrgURL) {
                  // Jump.aspx URLs under the base URL are not pushed, so going back never lands on
                  // them.
                  if ((url.indexOf("Jump.aspx?") >= 0)
                      && (url.startsWith(ApiUrls.getBaseUrl(view
                      .getContext(), "")))) {
                    return;
                  }
                  this.view.historyback.push(new HistoryEntry(url, false,
                      true));
                }
            }
		}

		public final void onPageFinished(WebView view, String url) {
			ApiClient.logDebug("ZhuiDebug", "onPageFinished");
            view.getSettings().setBlockNetworkImage(false);
            view.getSettings().setLoadsImagesAutomatically(true);
            // The icon is lit when the own forward stack holds more than one entry or the WebView
            // itself can go forward. For example, one entry and no WebView forward history gives
            // the off icon.
            if ((this.view.historyforward.size() > 1) || (this.view.webView.canGoForward()))
            {
            	this.view.forward.setImageResource(R.drawable.content_forward);
            	
            }
            else 
            {
            	this.view.forward.setImageResource(R.drawable.content_forward_off);
            }
    			
            super.onPageFinished(view, url);
		}

		public final boolean shouldOverrideUrlLoading(WebView view, String url) {

            UrlAction ua = ApiClient.parseUrl(this.view.context, url);

            // This is set before any branch, so doUpdateVisitedHistory for the navigation that
            // follows sees whether this URL opened in the web view.
            this.view.IsOrgURL = ua.openInWebView;

            if (ua.reload){
	              // An empty url or navId keeps the current value; only a non-empty value replaces
	              // it.
	              if (!ua.url.equals(""))
	                this.view.url = ua.url;

	              if (!ua.navId.equals(""))
	                this.view.NavID = ua.navId;

	              new Thread(this.view.loadContent).start();
	              this.view.mHandler.post(new ProgressShowRunnable(this));
            	
            }
            else if (ua.type == UrlActionType.ACTION) {
	              // ua.value is taken as an index into the page's actions. With three actions, "2"
	              // dispatches actions.get(2) and "3" does nothing. A non-numeric value makes
	              // parseInt throw NumberFormatException.
	              if (this.pageInfo.actions.size() > Integer.parseInt(ua.value)) {
	                ActionItem actionItem = this.pageInfo.actions.get(Integer.parseInt(ua.value));
	                ActionDispatcher.dispatch(this.view.context, actionItem, null);
	              }
            	
            } else if (ua.openInWebView) {
	              super.shouldOverrideUrlLoading(view, url);
	              // Returning false lets the WebView load the URL itself.
	              return false;
            } else if (ua.type == UrlActionType.ACTIONGROUP) {
	              int pos = Integer.parseInt(ua.value);
	              ApiClient.parseUrl(this.view.context, "actionitems:" + pos);
            }

            // Returning true tells the WebView the URL was handled here, so the WebView does not
            // load it.
            return true;
		}
		
		private ShareInfo pageInfo;
		
		public ContentWebViewClient(ContentShowView view, ShareInfo info){
			super();
			this.view = view;
			this.pageInfo = info;
		}
		
		final ContentShowView view;
}
