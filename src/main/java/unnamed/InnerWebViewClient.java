/*
 * Handles page events for an InnerWebView. Errors and page-finished work are posted to the view's
 * handler. Visited URLs are pushed onto its historyback stack. Link clicks are sorted by
 * ApiClient.parseUrl: some load in the WebView and the rest are consumed. onPageFinished lifts the
 * image block that HtmlLoader sets before loading, and copies the page title to OrgTitle.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3440073.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient  {

	/**
	 * webview客户端类
	 * @param webView
	 */
	public InnerWebViewClient(InnerWebView webView)
	{
		this.webView = webView;
	}
	
	/**
	 * webView本身
	 */
	final InnerWebView webView;
	
	/**
	 * 网页加载错误回调
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Posting through mHandler runs the error handling on the handler's thread; only the
		// description is passed on.
		webView.mHandler.post(new ReceivedErrorRunnable(this,description));
		
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every SSL error is cancelled, so a page with a certificate error stops loading.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Jump.aspx URLs under the app's base URL are not recorded, so back navigation skips them.
		// Every other URL, reloads included, is pushed.
		if(url.indexOf("Jump.aspx?")>=0&&url.startsWith(ApiUrls.getBaseUrl(view.getContext(),"")))
		{
			
		}else
		{
			webView.historyback.push(new HistoryEntry(url,false,true));
		}
	}
	
    /**
     * call back when finish loading
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
    	view.getSettings().setBlockNetworkImage(false);
    	webView.OrgTitle=view.getTitle();
		// A null title becomes an empty string, so readers of OrgTitle need no null check.
		if(webView.OrgTitle==null) 
			webView.OrgTitle="";
    	webView.mHandler.post(new PageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }
	
	/**
	 * 根据链接类型决定由谁加载
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// parseUrl runs for every URL, including the redirect host handled just below.
		UrlAction urlaction = ApiClient.parseUrl(this.webView.context,url);
		// For this redirect host, the first installed activity from one specific package opens the
		// link. The branch then reaches return false, so the WebView loads the URL as well.
		if(url.startsWith("http://redirect.simba.taobao.com"))
		{
			Uri r = Uri.parse(url);
			Intent i = new Intent(android.content.Intent.ACTION_VIEW,r);
			List<ResolveInfo> infoList=this.webView.context.getPackageManager().queryIntentActivities(i, 0);
			for(ResolveInfo info:infoList)
			{
				if(info.activityInfo.packageName.equals("com.taobao.taobao"))
				{
					i.setPackage(info.activityInfo.packageName);
					this.webView.context.startActivity(i);
					break;
				}
			}
		}
		else if (urlaction.openInWebView)
		{
			// Returning false lets the WebView load the URL itself.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else if(urlaction.type==UrlActionType.ACTIONGROUP)
		{
			// value must be a decimal integer, or parseInt throws NumberFormatException out of
			// this callback.
			int groupId=Integer.parseInt(urlaction.value);
			ApiClient.parseUrl(this.webView.context,"actionitems:"+groupId);
			return true;
		}else
		{
			// Any other action type is consumed without loading.
			return true;
		}
		
		return false;
	}
}
