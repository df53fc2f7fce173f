/*
 * Renders the grid's feed items as square image cells sized by the grid's item size. The adapter
 * starts on the grid's feed list, and GridDataRefresher reassigns that list after appending pages.
 * Each cell loads the item's image URL, requested at the cell size, through the activity's image
 * loader, and gets a click listener tied to that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.component.MyGridImageView;
import cn.zhui.client3440073.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {

	ArrayList items;
	BaseActivity activity;

	GridItemAdapter(CListGridView view, BaseActivity activity) {
		this.gridView = view;
		this.items = CListGridView.getFeedItems(view);
		this.activity = activity;
	}

	private CListGridView gridView;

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
		FeedItem feedItem = (FeedItem) this.items.get(position);
		// A recycled view is reused as is and only gets a new image and listener. A null item
		// returns no view only when nothing is recycled.
		if (convertView == null) {
			if (feedItem == null) {
				return null;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridView.getItemSize(this.gridView),
							CListGridView.getItemSize(this.gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		activity.imageLoader.loadImage(this.activity,
				ApiClient.getImageUrl(this.activity, feedItem.imageUrl,
						CListGridView.getItemSize(this.gridView),
						CListGridView.getItemSize(this.gridView)), imageView,
				this.activity.defaultImage, CListGridView.getItemSize(this.gridView),
				CListGridView.getItemSize(this.gridView),
				null, 0);

		// The listener is replaced on every bind, so a recycled cell opens the item now at its
		// position.
		imageView.setClickable(true);
		imageView.setOnClickListener(new FeedItemClickListener(this, feedItem));
		return imageView;
	}
}
