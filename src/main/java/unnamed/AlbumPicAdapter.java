/*
 * Grid adapter for one album group's pictures. It reads the group from the owning WeShopAlbumView
 * on every call rather than keeping its own copy. Position 0 is a capture tile with the
 * pictures_no image and a PhotoCaptureClickListener. Every other position loads its id through the
 * activity's image loader and gets a select listener that toggles the tile's mask.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAlbumView;

public final class AlbumPicAdapter extends BaseAdapter {
    final WeShopAlbumView view;

    public AlbumPicAdapter(WeShopAlbumView weShopAlbumView) {
        super();
        this.view = weShopAlbumView;
	}

    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getAlbumGroup(this.view).imageIds.get(position);
	}

    @Override
    public final int getCount() {
        return WeShopAlbumView.getAlbumGroup(this.view).imageIds.size();
	}

    @Override
    public final long getItemId(int position) {
		return position;
	}

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The id is read once, so the image load, the select listener and the mask check all use
        // the same value.
        int result
                = WeShopAlbumView.getAlbumGroup(this.view).imageIds.get(position);
        PicViewHolder holder;
		if(convertView==null||convertView.getTag()==null){
			holder = new PicViewHolder(this);
            convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.view))
					.inflate(R.layout.weshopalbumpicitem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.weshop_albumpicitem_imageview);
            // Tiles are square at a quarter of the screen width; for example, 720 px gives
            // 180x180. Sizing happens only at inflation, since recycled tiles keep their layout
            // params.
            holder.image.getLayoutParams().width
                    = WeShopAlbumView.getActivity(this.view).screenWidth / 4;
            holder.image.getLayoutParams().height
                    = WeShopAlbumView.getActivity(this.view).screenWidth / 4;
			holder.mask = (ImageView) convertView.findViewById(R.id.weshop_albumpicitem_maskview);
			convertView.setTag(holder);
		}else{
			holder = (PicViewHolder) convertView.getTag();
		}
		// A recycled tile drops the mask of the tile it showed before.
		holder.mask.setVisibility(View.GONE);

		// Position 0 is the capture slot, so its entry is never loaded as an image.
		if (position != 0) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WeShopAlbumView.getActivity(this.view).imageLoader.loadImage(WeShopAlbumView.getActivity(this.view),
                                  "" + result,
                                  holder.image, null, 0, 0, null, 5);
			// The listener captures this holder, position and id; each bind replaces it, so a
			// recycled tile acts on its current position.
			holder.image.setOnClickListener(new AlbumPicSelectClickListener(this, holder, position, result));
            // The mask follows selectedFlags at the same position; an id of 0 shows no mask.
            if (result != 0) {
                // selectedFlags is indexed like imageIds, so the two lists must stay the same
                // length.
                Boolean bool = WeShopAlbumView.getAlbumGroup(this.view).selectedFlags.get(position);
                if (bool)
					holder.mask.setVisibility(View.VISIBLE);
				else
					holder.mask.setVisibility(View.GONE);
			}
		} else {
			// The capture tile centres its placeholder instead of cropping it.
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.image.setImageResource(R.drawable.pictures_no);
			holder.image.setOnClickListener(new PhotoCaptureClickListener(this));
		}
		return convertView;
	}
}
