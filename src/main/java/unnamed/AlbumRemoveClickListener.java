/*
 * Removes one chosen picture when its thumbnail is tapped, and keeps WeShopAlbumView's album
 * selection flags, selected count and "n/9" text in step with the shortened chosen list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopAlbumView;

final class AlbumRemoveClickListener implements View.OnClickListener {
    private ChosenImageAdapter adapter;
    /**
     * Fixed when the listener is built; ChosenImageAdapter.getView makes a new listener on each
     * bind, so it matches that row.
     */
    private int position;

    AlbumRemoveClickListener(ChosenImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The entry is read before the removal below because its imageId is needed to clear the
        // album flags; the loop does not stop at the first match, so duplicate ids are all
        // cleared.
        if (WeShopAlbumView.getSelectedPics(adapter.albumView).get(position).sourceType == 1) {
            for (int index = 0; index < WeShopAlbumView.getAlbumGroup(adapter.albumView).imageIds.size(); index++) {
                if (("" + WeShopAlbumView.getAlbumGroup(adapter.albumView).imageIds.get(index)).equals(WeShopAlbumView.getSelectedPics(adapter.albumView).get(position).imageId)) {
                    WeShopAlbumView.getAlbumGroup(adapter.albumView).selectedFlags.set(index, false);
                }
            }
            WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // The count is read after removal: 5 entries become 4, getCount gives 3, and the text
        // reads "3/9".
        WeShopAlbumView.getSelectedPics(adapter.albumView).remove(position);
        WeShopAlbumView.setSelectedCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
