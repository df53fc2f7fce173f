/*
 * Adapter for the grid's tab strip, with one inflated item_tab row per action item. Rows are
 * recycled through a tagged holder that keeps the title and icon views. The row at the view's
 * selected index gets the selected text colour. Tapping a title records that action as selected
 * and reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListGridView;

import java.util.ArrayList;

public final class GridTabAdapter extends BaseAdapter {

	/**
	 * Kept as the caller passed it; getView casts its entries to ActionItem.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGridView gridView;

	public GridTabAdapter(CListGridView view, ArrayList items) {
		this.gridView = view;
		this.items = items;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(view)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
		ListItemViewHolder holder = null;
		ActionItem action = (ActionItem) this.items.get(position);
		// For a null entry, getView returns convertView untouched, which is null when nothing is
		// recycled.
		if (action != null) {
			// A recycled view without a holder tag is inflated anew instead of being cast.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new ListItemViewHolder(this);
				convertView = this.inflater.inflate(R.layout.item_tab, null);
				holder.titleView = ((TextView) convertView
						.findViewById(R.id.title));
				holder.iconView = ((ImageView) convertView
						.findViewById(R.id.more));
				convertView.setTag(holder);
			} else {
				holder = (ListItemViewHolder) convertView.getTag();
			}
			// The colour is set on every bind because a recycled row may come from the previously
			// selected tab.
			if (CListGridView.getSelectedIndex(this.gridView) == position) {
				holder.titleView.setTextColor(this.gridView.getResources().getColor(
						R.color.tab_text_selected));
			} else
				holder.titleView.setTextColor(this.gridView.getResources().getColor(
						R.color.tab_text));

			// Only icon types 10 and 11 set an image. Other types show none, as a new row does.
			if (action.iconType == 10)
				holder.iconView.setImageResource(R.drawable.icon_tab_goods);
			else if (action.iconType == 11)
				holder.iconView.setImageResource(R.drawable.icon_tab_photos);
			else
				holder.iconView.setImageDrawable(null);
			holder.titleView.setText(action.title);
			holder.titleView.setOnClickListener(new ListItemClickListener(this,
					action));
		}
		return convertView;
	}
}
