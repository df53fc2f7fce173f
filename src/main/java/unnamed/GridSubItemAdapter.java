/*
 * Renders the grid's image items as centred square cells; tapping one filters the grid by that
 * item's id. The adapter starts on the grid's image list, which GridDataRefresher reassigns after
 * appending pages. Images are requested through a scaled URL at the cell size. The loader receives
 * 0 in the slot where the feed adapter passes the height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.component.MyGridImageView;
import cn.zhui.client3440073.view.CListGridView;

import java.util.ArrayList;

public final class GridSubItemAdapter extends BaseAdapter {

	final CListGridView gridView;
	ArrayList items;
	private BaseActivity activity;

	GridSubItemAdapter(CListGridView view, BaseActivity activity) {
		this.gridView = view;
		this.items = CListGridView.getImageItems(view);
		this.activity = activity;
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
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		MyGridImageView imageView = null;
		// Only a newly created cell checks for a null item and sets its layout, bounds and scale
		// type. A recycled cell already carries these settings.
		if (convertView == null) {
			ImageItem candidate = (ImageItem) this.items.get(position);
			if (candidate == null) {
				return null;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemSize(this.gridView),
					CListGridView.getItemSize(this.gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		ImageItem imageItem = (ImageItem) this.items.get(position);
		activity.imageLoader.loadImage(this.activity, ApiClient.getScaledImageUrl(this.activity,
				imageItem.imageUrl, CListGridView.getItemSize(this.gridView)), imageView,
				this.activity.defaultImage, CListGridView.getItemSize(this.gridView),
				0, null, 0);
		// The listener is rebuilt on each bind, so a recycled cell filters by the item now at its
		// position.
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridSubItemClickListener(this,
				imageItem));
		return imageView;
	}
}
