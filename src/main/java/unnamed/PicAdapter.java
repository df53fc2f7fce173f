/*
 * Supplies square thumbnails for a list of picture items on the detail page, each side one eighth
 * of the screen width. Each thumbnail loads its image through the activity's image loader. A tap
 * dispatches an action that carries the item's user id, through PicClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter {
    final WeShopDetailPageView detailView;
    private ArrayList items;

    public PicAdapter(WeShopDetailPageView detailView, ArrayList arrayList) {
        this.detailView = detailView;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position also serves as the id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PicItem picItem = (PicItem) this.items.get(i);
        // A new ImageView is built on every call, so convertView is not reused. A null item
        // returns the recycled view as it was passed in, which may itself be null.
        if (picItem != null) {
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.detailView));
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8, WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), picItem.imageUrl, imageView, WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8, WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new PicClickListener(this, picItem));
            view = imageView;
        }
        return view;
    }
}
