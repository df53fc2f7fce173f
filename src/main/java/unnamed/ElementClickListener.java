/*
 * Handles a tap on the element item by dispatching the element action stored on the detail view.
 * The action is read at tap time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class ElementClickListener implements View.OnClickListener {

	ElementClickListener(DetailUpdateRunnable detailUpdateRunnable) {
		this.parent = detailUpdateRunnable;
	}

	@Override
	public void onClick(View paramView) {
		ActionDispatcher.dispatch(this.parent.activity,  CommodityDetailPageView.getElementAction(this.parent.view),
			null);
	}
	private DetailUpdateRunnable parent;
}
