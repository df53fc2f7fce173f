package unnamed;

import cn.zhui.client3440073.view.MListView;

/**
 * Fetches one page of up to 20 items for the list and hands the result on.
 */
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
			
			// The result is stored on the view, so the runnables posted below read it from there.
			listView.result = ApiClient.g(listView.context, listView.dataSource.h, listView.currentPage, 20);
			if(listView.result.b.a)
			{
				// A successful but empty page does nothing: no update and no toast.
				if(listView.result.d.size() > 0)
				{
					if(listView.result.c != null)
					{
						listView.nextPageURL = listView.result.c.a;
						listView.nextPageTitle = listView.result.c.b;
						// Reaching currentMaxPage is the one case that sets list.a to true.
						if(listView.currentPage == listView.currentMaxPage)
							listView.list.a = true;
						else
							listView.list.a = false;
					}
					listView.loadthread = new Thread(listView.updateUiAlt);
					listView.loadthread.start();
				}
			}else
			{
				// When the load is reported unsuccessful, the message from the result is shown.
				listView.handler.post(new ListLoadSuccessToast(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			listView.handler.post(new ListLoadErrorToast(this,e));
		} 
	}
	
}
