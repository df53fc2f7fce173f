/*
 * List adapter with one row per AlbumGroup, each showing a thumbnail and the group name with a
 * picture count. Rows reuse a tagged AlbumCoverHolder. Each row gets a click listener that opens
 * that group's picture grid, together with the owning cover view's selected pictures.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter {
	public BaseActivity activity;
	public List items;
	final WeShopAlbumCoverView view;

    public AlbumCoverAdapter(WeShopAlbumCoverView weShopAlbumCoverView, List dataList, BaseActivity baseActivity) {
		super();
		this.view = weShopAlbumCoverView;
		this.items = dataList;
		this.activity = baseActivity;
	}

    @Override
	public final int getCount() {
        return this.items.size();
    }

    @Override
	public final Object getItem(int position) {
        return this.items.get(position);
	}

    @Override
	public final long getItemId(int position) {
		return position;
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumCoverHolder holder;
        AlbumGroup group = (AlbumGroup) this.items.get(position);
        // A new row is inflated when nothing is recycled or the recycled view carries no holder
        // tag.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AlbumCoverHolder(view);
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.weshopalbumcoveritem, null);
            holder.image = (ImageView) convertView.findViewById(R.id.weshop_albumcoveritem_imageview);
            holder.label = (TextView) convertView.findViewById(R.id.weshop_albumcoveritem_textview);
            convertView.setTag(holder);
        } else {
            holder = (AlbumCoverHolder) convertView.getTag();
        }
        // Index 0 of imageIds is the grid's capture slot, not a picture, so the thumbnail comes
        // from index 1. A group holding only that slot shows pictures_no.
        if (group.imageIds.size() > 1 && group.imageIds.get(1) != null) {
            activity.imageLoader.loadImage(activity, "" + group.imageIds.get(1), holder.image, null, 0, 0, null, 5);
        } else {
            holder.image.setImageResource(R.drawable.pictures_no);
        }
        // The count leaves out that first slot: a group whose imageIds has size 4 shows name(3).
        holder.label.setText(group.name + "(" + (group.imageIds.size() - 1) + ")");
        // A fresh listener is attached on every bind, so a recycled row opens the group at its
        // current position.
        convertView.setOnClickListener(new AlbumCoverClickListener(this, position));
        return convertView;
	}
}
