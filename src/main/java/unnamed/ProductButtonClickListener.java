/*
 * Handles a tap on the product button by dispatching the product action stored on the detail view,
 * read when the tap happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class ProductButtonClickListener implements View.OnClickListener {

	ProductButtonClickListener(DetailUpdateRunnable detailUpdateRunnable) {
		this.parent = detailUpdateRunnable;
	}

	@Override
	public void onClick(View paramView) {
		ActionDispatcher.dispatch(this.parent.activity, CommodityDetailPageView.getProductAction(this.parent.view), null);
	}
	private DetailUpdateRunnable parent;
}
