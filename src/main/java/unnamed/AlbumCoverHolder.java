/*
 * Caches one album row's thumbnail and label views; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder {
	ImageView image;
	TextView label;


    AlbumCoverHolder(WeShopAlbumCoverView weShopAlbumCoverView) {
	}
}
