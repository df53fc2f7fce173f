/*
 * Maps a choice in the load-result dialog to an action or a retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.CommodityDetailPageView;

public final class ItemDialogClickListener implements
		DialogInterface.OnClickListener {
	
	private CommodityDetailPageView view;
	
	private LoadResult result;
	
	private Context context;
	
	private CharSequence[] items;

	public ItemDialogClickListener(
			CommodityDetailPageView commodityDetailPageView, LoadResult result, Context context,
			CharSequence[] items) {
		this.view = commodityDetailPageView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Items map by index: indexes below actions.size() are actions, and the next index is
		// retry unless hideRetry is set. With three actions, choices 0 to 2 dispatch and 3
		// restarts the load task on a new thread.
		if (which < this.result.actions
				.size()) {
			ActionItem actionItem = this.result.actions.get(which);
			ActionDispatcher.dispatch(this.context,
					actionItem, null);
		} else if (which == this.result.actions
				.size() && !this.result.hideRetry) {
			//刷新Goods
			new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
		}
	}
}
