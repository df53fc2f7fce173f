/*
 * Feeds WeShopAlbumView's chosen-picture list to a grid of thumbnails, and gives each thumbnail an
 * AlbumRemoveClickListener that removes it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAlbumView;

public final class ChosenImageAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public ChosenImageAdapter(WeShopAlbumView view) {
        albumView = view;
    }

    @Override
    public final Object getItem(int i) {
        return WeShopAlbumView.getSelectedPics(albumView).get(i);
    }

    @Override
    public final int getCount() {
        // Reports one fewer than the list size, so the last list entry is never shown as a row. A
        // list of 4 gives 3 rows, and this same value drives the "n/9" text.
        return WeShopAlbumView.getSelectedPics(albumView).size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        AlbumImage albumImage = WeShopAlbumView.getSelectedPics(albumView).get(i);
        if (albumImage != null) {
            ImageView imageView;
            // A recycled row keeps its ImageView in the tag, which saves a findViewById call on
            // each bind.
            if (view != null && view.getTag() != null) {
                imageView = (ImageView) view.getTag();
            } else {
                view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.chosen_image_item, null);
                imageView = (ImageView) view.findViewById(R.id.chosen_image_item);
                view.setTag(imageView);
            }
            // Only entries whose sourceType is 1 get a load call here. A null entry leaves the
            // passed view untouched.
            if (albumImage.sourceType == 1) {
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), "" + albumImage.imageId, imageView, null, 0, 0, null, 5);
            }
            view.setOnClickListener(new AlbumRemoveClickListener(this, i));
        }
        return view;
    }
}
