package unnamed;

import cn.zhui.client3440073.view.MListView;

/**
 * Runnable that calls the list view's updateUi when run.
 */
public final class ListUpdaterAlt implements Runnable {

	private MListView listView;
	/**
	 * 界面更新任务
	 */
	public ListUpdaterAlt(MListView listView)
	{
		this.listView=listView;
	}
	@Override
	public final void run() {
		listView.updateUi();
	}

}
