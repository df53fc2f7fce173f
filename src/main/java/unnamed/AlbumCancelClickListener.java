/*
 * Cancels the album picker by finishing the activity with result code 50000 and an empty Intent,
 * so no SelectedPics extra is returned.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener {
    private WeShopAlbumView view;

	public AlbumCancelClickListener(WeShopAlbumView weShopAlbumView) {
        this.view = weShopAlbumView;
		
	}

    @Override
    public final void onClick(View v) {
		Intent data = new Intent();
        WeShopAlbumView.getActivity(this.view).setResult(50000, data);
        WeShopAlbumView.getActivity(this.view).finish();
	}
}
