/*
 * Holds a list row's child views so MListItemAdapter looks them up once per inflated row; both
 * constructors ignore their argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.view.MListView;

public final class ItemViewHolder {
	
	/**
	 * 刷新界面用的viewholder;
	 * @param listView
	 */
	ItemViewHolder(MListView listView)
	{
	}
	
	ItemViewHolder(ActionItemAdapter adapter)
	{
	}

	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView time;
	TextView source;
	ImageView arrow;
	TextView badge;
}
