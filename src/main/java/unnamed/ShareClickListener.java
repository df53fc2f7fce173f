/*
 * Opens the share screen for the current product, passing the view's ActionItem, the product title
 * and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.ShareActivity;
import cn.zhui.client3440073.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {

	ShareClickListener(DetailUpdateRunnable detailUpdateRunnable) {
		this.parent = detailUpdateRunnable;
	}

	@Override
	public void onClick(View paramView) {
		 Intent i = new Intent(CommodityDetailPageView.getActivity(parent.view), ShareActivity.class);
		  i.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.parent.view));
		  i.putExtra("Title", this.parent.data.product.title);
		  // With no pictures, ImageURL is sent as an empty string, so the extra is always present.
		  if (this.parent.data.product.pictureUrls.length > 0) {
		      i.putExtra("ImageURL", this.parent.data.product.pictureUrls[0]);
		    } else {
		      i.putExtra("ImageURL", "");
		    }

		  CommodityDetailPageView.getActivity(parent.view).startActivity(i);
	}
	private DetailUpdateRunnable parent;
}
