/*
 * Adapts a list of ActionItems to tab views. The tab at the gallery's selected index is coloured
 * as selected, and icon types 10 and 11 get a goods or photos icon. Tapping a title makes that
 * tab's action the selected one and reloads the gallery.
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
import cn.zhui.client3440073.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
	
	
	final CListGalleryView view;
	/**
	 * items: the list passed to the constructor, used as is, so outside changes to it show after a
	 * data change notice.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public GalleryTextAdapter(CListGalleryView v, ArrayList data) {
		view = v;
		items = data;
		inflater = (LayoutInflater) CListGalleryView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public final View getView(int position, View v, ViewGroup parent) {
        View tab = v;
        ActionItem info = (ActionItem) items.get(position);
        TextViewHolder holder;
        // A null item returns the passed-in view unchanged, which may itself be null.
        if (info != null) {
            // Any non-null tag is read as a TextViewHolder, since this adapter only inflates
            // item_tab.
            if (tab != null && tab.getTag() != null) {
                holder = (TextViewHolder) tab.getTag();
            } else {
                holder = new TextViewHolder(this);
                tab = inflater.inflate(R.layout.item_tab, null);
                holder.title = (TextView) tab.findViewById(R.id.title);
                holder.icon = (ImageView) tab.findViewById(R.id.more);
                tab.setTag(holder);
            }
            // The colour is set on every bind so a recycled tab loses the selected colour when it
            // moves to another position.
            if (CListGalleryView.getSelectedIndex(view) == position) {
                holder.title.setTextColor(view.getResources().getColor(R.color.tab_text_selected));
            } else {
                holder.title.setTextColor(view.getResources().getColor(R.color.tab_text));
            }
            // Styles other than 10 and 11 show no icon, as a new view does.
            if (info.iconType == 10) {
                holder.icon.setImageResource(R.drawable.icon_tab_goods);
            } else if (info.iconType == 11) {
                holder.icon.setImageResource(R.drawable.icon_tab_photos);
            } else {
                holder.icon.setImageDrawable(null);
            }

            holder.title.setText(info.title);
            // The listener sits on the title rather than the whole tab, so only taps on the text
            // switch tabs.
            holder.title.setOnClickListener(new GalleryTextClickListener(this, info));
        }
        return tab;

    }
}
