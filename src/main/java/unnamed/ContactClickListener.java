/*
 * Handles a tap on the contact block by dispatching the contact action held by the detail view.
 * The action is read when the tap happens, not when the listener is created.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class ContactClickListener implements View.OnClickListener {

	ContactClickListener(DetailUpdateRunnable detailUpdateRunnable) {
		this.parent = detailUpdateRunnable;
	}
	
	@Override
	public void onClick(View paramView) {
		ActionDispatcher.dispatch(this.parent.activity, CommodityDetailPageView.getContactAction(this.parent.view), null);
	}
	private DetailUpdateRunnable parent;
}
