package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopAlbumView;

/**
 * Removes the photo at a fixed grid position, then refreshes the counter and the grid.
 */
final class AlbumRemoveClickListener implements View.OnClickListener {
    private ChosenImageAdapter adapter;
    private int i;

    AlbumRemoveClickListener(ChosenImageAdapter adapter, int i) {
        this.adapter = adapter;
        this.i = i;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 photos first uncheck every album entry whose id matches in string form, so the
        // picker no longer marks them selected.
        if (((AlbumImage) WeShopAlbumView.getSelectedPics(adapter.albumView).get(i)).sourceType == 1) {
            for (int i2 = 0; i2 < WeShopAlbumView.getAlbumGroup(adapter.albumView).imageIds.size(); i2++) {
                if (("" + WeShopAlbumView.getAlbumGroup(adapter.albumView).imageIds.get(i2)).equals(((AlbumImage) WeShopAlbumView.getSelectedPics(adapter.albumView).get(i)).imageId)) {
                    WeShopAlbumView.getAlbumGroup(adapter.albumView).selectedFlags.set(i2, false);
                }
            }
            WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getSelectedPics(adapter.albumView).remove(i);
        // The count is read after removal, so it excludes the removed photo.
        WeShopAlbumView.setSelectedCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
