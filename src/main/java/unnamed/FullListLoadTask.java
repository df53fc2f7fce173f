/*
 * Background loader for one page of the full list. It marks the view busy, fetches the current
 * page, stores the result and clears the pending flag. It then posts an empty-state task on
 * failure, or asks the view to show the content.
 */
package unnamed;

import cn.zhui.client3440073.view.CListFullView;

public final class FullListLoadTask  implements Runnable
{
	final CListFullView listView;

	public FullListLoadTask(CListFullView listview) 
	{
		super();
		this.listView = listview;
	}

	public final void run()
	{
		// Set first so scroll listeners skip starting another load meanwhile. On success busy
		// stays set here, and FullListUpdateTask clears it at its end.
		CListFullView.setBusy(listView, true);
		try
		{
			CListFullView.setResult(listView, ApiClient.loadPage(CListFullView.getContext(listView), CListFullView.getActionItem(listView), "", CListFullView.getPage(listView), 0, CListFullView.getLoadParam(listView))
			);
			CListFullView.setPending(listView, false);
			
			if(!CListFullView.getResult(listView).status.success)
			{
				LoadResult loadresult = CListFullView.getResult(listView).status;
				String s = CListFullView.getResult(listView).status.message;
				CListFullView.getHandler(listView).post(new FullListEmptyTask(this, loadresult, s));
			}
			else
			{
				CListFullView.showContent(listView);
			}
		}
		catch (Exception e) 
		{
			CListFullView.setBusy(listView, false);
			CListFullView.getHandler(listView).post(new FullListErrorTask(this, e));
		}
	}
}
