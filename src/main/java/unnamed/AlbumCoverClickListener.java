/*
 * Handles a tap on an album row. It clears the activity's contentLayout and puts a full-size
 * WeShopAlbumView there, bound to the tapped AlbumGroup and to the cover view's selected pictures.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3440073.view.WeShopAlbumCoverView;
import cn.zhui.client3440073.view.WeShopAlbumView;

final class AlbumCoverClickListener implements View.OnClickListener {
	private AlbumCoverAdapter adapter;
	private int index;

    AlbumCoverClickListener(AlbumCoverAdapter albumCoverAdapter, int i) {
		adapter = albumCoverAdapter;
        index = i;
		
	}

    @Override
	public final void onClick(View v) {
		adapter.activity.contentLayout.removeAllViews();
        WeShopAlbumView albumView =
                new WeShopAlbumView(adapter.activity);
        albumView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        // The group is looked up by the stored index when the tap happens, not when the listener
        // was built.
        albumView.bind(adapter.activity,
                (AlbumGroup) adapter.items.get(index),
                WeShopAlbumCoverView.getSelectedPics(adapter.view));
        adapter.activity.contentLayout.addView(albumView);
	}
}
