/*
 * Supplies the recommended-products list on the detail screen. It reads the recommendation list
 * from the detail view once, at construction. Each row is built from a ThumbnailInfo: a square
 * image loaded at 96 dp, the name text, and a click listener carrying that item. Rows are recycled
 * through a ThumbnailViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;
	public ThumbnailAdapter(CommodityDetailPageView commodityDetailPageView,
			BaseActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The list is taken once here; later changes to the view's list are seen only if it is the
		// same list object.
		items = CommodityDetailPageView.getRecommendations(commodityDetailPageView);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so items are told apart only by position.
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		
		ThumbnailInfo thumbnailInfo = (ThumbnailInfo) this.items.get(position);
		// A null item returns the given view unchanged.
		if (thumbnailInfo!=null) {
			ThumbnailViewHolder holder = null;
			// A view with no holder tag is not reused; a new row is inflated in its place.
			if ((view ==null)||(view.getTag() == null)) {
				holder = new ThumbnailViewHolder(this);
				view = this.inflater.inflate(R.layout.thumbnail_item, null);

				holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
				holder.name = ((TextView) view.findViewById(R.id.name));

				view.setTag(holder);
			} else {
				holder = (ThumbnailViewHolder) view.getTag();
			}
			
			if (!thumbnailInfo.imageUrl.equals("")) {
                // The pixel value depends on screen density: at density 2.0, 96 dp becomes 192 px.
                // It is used for both the server-scaled URL and the target size.
                int dp = DensityUtil.dipToPx(this.activity, 96.0F);
                activity.imageLoader.loadImage(
                      this.activity,
                        ApiClient.getImageUrl(
                          this.activity,
                          thumbnailInfo.imageUrl,
                          dp,
                          dp),
                      holder.thumbnail,
                      activity.defaultImage,
                      dp,
                      dp,null,0);
			} else {
				holder.thumbnail.setImageDrawable(null);
			}
			
			// An empty name or picture leaves the row empty there, not showing the item before.
			if (!thumbnailInfo.name.equals(""))
				holder.name.setText(thumbnailInfo.name);
			else
				holder.name.setText("");
		
			// A new listener is set on every bind, so a recycled row opens the item it now shows.
			view.setOnClickListener(new ThumbnailClickListener(this, thumbnailInfo));
			
		}
		return view;
	}

}
