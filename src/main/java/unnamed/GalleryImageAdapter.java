/*
 * Adapts the gallery view's list of image items to a Gallery. Each position gets an ImageView
 * fixed to the gallery's item width and height, with its image loaded through the activity's image
 * loader. Tapping an image reloads the gallery from page 1 using that image's parameter. The list
 * is taken from the gallery view at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView view;
	/**
	 * items: package-visible so GalleryUpdateTask can point it at the current list before calling
	 * notifyDataSetChanged.
	 */
	ArrayList items;
	private BaseActivity activity;

	GalleryImageAdapter(CListGalleryView v, BaseActivity a) {
		view = v;
		items = CListGalleryView.getImageItems(view);
		activity = a;
	}

	@Override
	public final int getCount() {
        return items.size();
    }

	@Override
	public final Object getItem(int position) {
        return items.get(position);
    }

	@Override
	public final long getItemId(int position) {
        return position;
    }

	@Override
	public final View getView(int position, View v,
			ViewGroup parent) {
        ImageView i;
        // A new ImageView is made only when there is no view to reuse, and a null item at that
        // position returns null instead of a view.
        if (v == null) {

            ImageItem info = (ImageItem) items.get(position);
            if (info == null) {
                return null;
            }
            i = new ImageView(activity);

            i.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(view),
                    CListGalleryView.getItemHeight(view)));

            i.setAdjustViewBounds(false);
            // CENTER draws the image at its own size inside the fixed cell, cropping or padding it
            // rather than scaling.
            i.setScaleType(ImageView.ScaleType.CENTER);

        } else {
            i = (ImageView) v;
        }

        // Read again because a recycled view skips the null check above; the URL asks for the
        // image at the cell's exact width and height.
        final ImageItem info = (ImageItem) items.get(position);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
                info.imageUrl, CListGalleryView.getItemWidth(view), CListGalleryView.getItemHeight(view)), i,
                activity.defaultImage, CListGalleryView.getItemWidth(view), CListGalleryView.getItemHeight(view),
                null, 0);

        i.setClickable(true);
        // A fresh listener on each bind replaces the one left from the view's earlier position.
        i.setOnClickListener(new GalleryImageClickListener(this, info));

        return i;
    }
}
