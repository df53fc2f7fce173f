package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3440073.view.WeShopAlbumView;

public final class AlbumResultListener implements ActivityResultListener {
	final WeShopAlbumView view;

    public AlbumResultListener(WeShopAlbumView weShopAlbumView) {
        this.view = weShopAlbumView;

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for request 50001 is handled. The photo is then processed on the UI
		// handler while the progress dialog shows.
		if (resultCode == Activity.RESULT_OK && requestCode == 50001) {
            WeShopAlbumView.getProgressDialog(this.view).show();
            WeShopAlbumView.getUiHandler(this.view).post(new AlbumImageLoader(this));
		}
	}
}
