/*
 * Confirms the album picker by putting the selected-pictures list under the SelectedPics extra and
 * finishing the activity with result code 50000. Cancel uses the same code; only the extra
 * differs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.view.WeShopAlbumView;

public final class AlbumConfirmClickListener implements View.OnClickListener {

    private WeShopAlbumView view;

	public AlbumConfirmClickListener(WeShopAlbumView weShopAlbumView) {
        this.view = weShopAlbumView;
		
	}

    @Override
    public final void onClick(View v) {
		Intent data = new Intent();
        data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.view));
        WeShopAlbumView.getActivity(this.view).setResult(50000, data);
        WeShopAlbumView.getActivity(this.view).finish();
	}
}
