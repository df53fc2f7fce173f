/*
 * Background task that fetches one page of 20 coupon items into listView.result. If the page has
 * items, it starts a thread that runs listView.updateUiAlt. Failed statuses and exceptions are
 * reported as toasts posted through listView.handler.
 */
package unnamed;

import cn.zhui.client3440073.view.MListView;

public final class ListLoadTask implements Runnable {

	final MListView listView;
	/**
	 * 读取新数据任务
	 */
	public ListLoadTask(MListView listView){
		this.listView = listView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		try
		{
			
			listView.result = ApiClient.getCoupons(listView.context, listView.dataSource.actionParam, listView.currentPage, 20);
			if(listView.result.status.success)
			{
				// A successful but empty page changes no list state and shows nothing.
				if(listView.result.items.size() > 0)
				{
					// Without nextPage, nextPageURL, nextPageTitle and lastPage keep their earlier
					// values.
					if(listView.result.nextPage != null)
					{
						listView.nextPageURL = listView.result.nextPage.url;
						listView.nextPageTitle = listView.result.nextPage.title;
						// Reaching currentMaxPage is the one case that sets lastPage to true.
						if(listView.currentPage == listView.currentMaxPage)
							listView.lastPage = true;
						else
							listView.lastPage = false;
					}
					listView.loadthread = new Thread(listView.updateUiAlt);
					listView.loadthread.start();
				}
			}else
			{
				listView.handler.post(new ListLoadMessageToast(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			listView.handler.post(new ListLoadErrorToast(this,e));
		} 
	}
	
}
