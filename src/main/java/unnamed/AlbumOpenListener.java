/*
 * Opens the picture album when the product picture is tapped. The listener reads the picture URLs
 * from the detail view at click time, so the album gets whatever list DetailUpdateRunnable last
 * stored there, together with the isExtends flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.AlbumActivity;
import cn.zhui.client3440073.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {

	AlbumOpenListener(DetailUpdateRunnable detailUpdateRunnable) {
		this.parent = detailUpdateRunnable;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent album = new Intent(CommodityDetailPageView.getActivity(this.parent.view),AlbumActivity.class);
		album.putExtra("isExtends", true);
		album.putExtra("piclist", CommodityDetailPageView.getPictureUrls(this.parent.view));
		CommodityDetailPageView.getActivity(this.parent.view).startActivity(album);

	}
	private DetailUpdateRunnable parent;
}
