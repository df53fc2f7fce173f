/*
 * Handles a tap on the second link button by dispatching the link action stored on the detail view
 * when the tap happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class LinkButtonClickListener implements View.OnClickListener {

	LinkButtonClickListener(DetailUpdateRunnable detailUpdateRunnable) {
		this.parent = detailUpdateRunnable;
	}

	@Override
	public void onClick(View paramView) {
		ActionDispatcher.dispatch(this.parent.activity, CommodityDetailPageView.getLinkAction(this.parent.view), null);
	}
	private DetailUpdateRunnable parent;
}
