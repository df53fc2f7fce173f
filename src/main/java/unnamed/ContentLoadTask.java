/*
 * Background task that fetches the current page of content through ApiClient.loadPage and stores
 * the result in the view's contentshowInfo. A run returns at once while the view's loading flag is
 * set. On success it posts ContentLoadSuccessRunnable to the view's handler. A failed status goes
 * to GetActionDialog. An exception clears loading and posts ContentLoadErrorRunnable.
 */
package unnamed;

import cn.zhui.client3440073.view.ContentShowView;

public final class ContentLoadTask implements Runnable {

	/**
	 * 加载新内容的Task
	 * @param view
	 */
	public ContentLoadTask(ContentShowView view){contentView=view;}
	
	final ContentShowView contentView;
	@Override
	public final  void run() {
		try
		{
			if(contentView.loading)
				return ;
			ApiClient.logDebug("ZhuiDebug","screenwidth"+contentView.screenwidth+":");
			contentView.loading=true;
			// Page 1 starts a new webcontent buffer, and later pages keep appending to it; this is
			// why the menu toggles reset CurrentPage to 1.
			if(contentView.CurrentPage==1)
				contentView.webcontent=new StringBuilder();
			
	    	// These preferences are read again on every run, not cached.
	    	int NoOptimize=contentView.prefs.getInt("NoOptimize", 0);
	    	contentView.NightMode=contentView.prefs.getBoolean("NightMode", false);
			contentView.contentshowInfo=ApiClient.loadPage(contentView.context,contentView.item.zid,contentView.item.actionId,contentView.url,contentView.item.actionParam,contentView.CurrentPage, NoOptimize,contentView.NavID,contentView.Refresh,contentView.screenwidth,contentView.item,contentView.Refresh=="1");
			// Refresh returns to "0" after one request, so only this load carries it.
			contentView.Refresh="0";
			// Dismissing before the status check closes the progress dialog on both success and
			// failure.
			contentView.progressDialog.dismiss();
			
			ApiClient.logDebug("ZhuiDebug","EndLoadingHtml");
			if(contentView.contentshowInfo.status.success)
			{
				contentView.mHandler.post(new ContentLoadSuccessRunnable(this));
				// loading is cleared here on success; GetActionDialog clears it after a failed status.
				contentView.loading=false;
			}else
			{
				contentView.progressDialog.dismiss();
				LoadResult loadResult=contentView.contentshowInfo.status;
				contentView.GetActionDialog(contentView.context, loadResult);
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			contentView.loading=false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentLoadErrorRunnable(this,e));
		}
	}
	
}
