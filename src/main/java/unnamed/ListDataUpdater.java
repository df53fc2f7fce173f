/*
 * Merges the latest fetched page in listView.result into the list an MListView shows, creating the
 * adapter on first use.
 */
package unnamed;

import cn.zhui.client3440073.view.MListView;

public final class ListDataUpdater implements Runnable {

	private MListView listView;
	/**
	 * 第二种UI更新任务
	 */
	public ListDataUpdater(MListView listView)
	{
		this.listView = listView;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		
		// Pages after the first are appended. Page 1 replaces listItems with the result's own
		// list, which later pages then grow.
		if(listView.currentPage > 1)
			listView.listItems.addAll(listView.result.items);
		else
			listView.listItems = listView.result.items;
		// The adapter is built once; later runs swap in the items and notify it.
		if(listView.adapter == null)
		{
			listView.adapter = new MListItemAdapter(listView,listView.context,listView.config,listView.listItems);
			listView.list.setAdapter(listView.adapter);
		}else
		{
			listView.adapter.items = listView.listItems;
			listView.adapter.notifyDataSetChanged();
		}
	}

}
