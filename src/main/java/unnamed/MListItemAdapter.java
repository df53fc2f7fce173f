/*
 * Binds ListItem rows of an MListView to the itemcontent layout, showing an icon, an HTML title
 * and a time and hiding the other row fields. Row views are reused. The first bind inflates the
 * layout and caches its child views in an ItemViewHolder stored as the view's tag, and later binds
 * read that tag. ListDataUpdater can assign items and call notifyDataSetChanged; getCount and
 * getItem read the current list each time.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.MListView;

import java.util.List;

public final class MListItemAdapter extends BaseListAdapter {

	final MListView listView;
	/**
	 * 列表展示适配器
	 * @param activity
	 * @param config
	 * @param items
	 */
	public MListItemAdapter(MListView listView,BaseActivity activity, ListConfig config,List<ListItem> items) {
		super(activity, config, items);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}
	
	private BaseActivity activity;
	private LayoutInflater inflater;
	List items;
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
		// The position serves as the id, so ids change when items are inserted or reordered.
		return position;
	}

	/**
	 * 具体刷新视图的方法
	 */
	@Override
	protected final View buildView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) this.items.get(position);
		ItemViewHolder itemViewHolder = null;
		if (convertView == null) 
		{
			itemViewHolder = new ItemViewHolder(this.listView);
			convertView = this.inflater.inflate(R.layout.itemcontent, null);
			itemViewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			itemViewHolder.title = (TextView) convertView.findViewById(R.id.title);
			itemViewHolder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
			itemViewHolder.time = (TextView) convertView.findViewById(R.id.time);
			itemViewHolder.source = (TextView) convertView.findViewById(R.id.source);
			itemViewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			itemViewHolder.badge = (TextView) convertView.findViewById(R.id.badge);
			convertView.setTag(itemViewHolder);

		} else 
		{
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		
		
		// The first entry of images must exist, or get(0) throws. An empty string hides the icon.
		if(!item.images.get(0).equals(""))
		{
			itemViewHolder.icon.setVisibility(View.VISIBLE);
			// The icon is a square 95 dp converted to pixels, for example 190 by 190 px at density
			// 2. The same size goes to both getImageUrl and loadImage.
			int imgwidth = DensityUtil.dipToPx(this.activity,95);
			int imgheight = imgwidth;
			this.activity.imageLoader.loadImage(this.activity,ApiClient.getImageUrl(this.activity,item.images.get(0),imgwidth,imgheight), itemViewHolder.icon, activity.defaultImage,imgwidth,imgheight,null,0);
		}else
		{
			itemViewHolder.icon.setVisibility(View.GONE);
		}
		
		// title and time must be non-null, since equals is called on them.
		if (!item.title.equals(""))
		{
			itemViewHolder.title.setVisibility(View.VISIBLE);
			// Html.fromHtml renders markup in the title, so tags are applied as styling rather
			// than shown as text.
			itemViewHolder.title.setText(Html.fromHtml(item.title));
		} else 
		{
			itemViewHolder.title.setVisibility(View.GONE);
		}
		
		if (!item.time.equals(""))
		{
			itemViewHolder.time.setVisibility(View.VISIBLE);
			itemViewHolder.time.setText(item.time);
		}else 
		{
			itemViewHolder.time.setVisibility(View.GONE);
		}
		// These four fields are hidden on every bind, whatever the item holds.
		itemViewHolder.subtitle.setVisibility(View.GONE);
		itemViewHolder.source.setVisibility(View.GONE);
		itemViewHolder.arrow.setVisibility(View.GONE);
		itemViewHolder.badge.setVisibility(View.GONE);
		// A new listener is set on every bind, so a reused row opens the item it shows now, not
		// the one it was built for.
		convertView.setOnClickListener(new MListItemClickListener(this,item));
		return convertView;
	}
	
}
