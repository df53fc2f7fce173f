/*
 * Loads the view's generated HTML into its WebView with network images blocked.
 * InnerWebViewClient.onPageFinished lifts the block once the page has finished. Exceptions thrown
 * here are caught and ignored.
 */
package unnamed;

import cn.zhui.client3440073.view.ContentShowView;

public final class HtmlLoader implements Runnable {

	/**
	 * 任务加载新页面
	 * @param view
	 */
	public HtmlLoader(ContentShowView view){contentView=view;}
	
	private ContentShowView contentView;
	@Override
	public final void run() {
		try
		{
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.logDebug("ZhuiDebug","ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("",contentView.getHtml(), "text/html", "utf-8","");
			ApiClient.logDebug("ZhuiDebug","StartLoadData");
		}
		catch(Exception e)
		{
		}
	}

}
