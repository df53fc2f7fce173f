/*
 * Menu action that inverts the NightMode preference, retitles the item, and reloads content from
 * page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class NightModeToggleListener implements
		MenuItem.OnMenuItemClickListener {

	public NightModeToggleListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences pInfo=contentView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		Editor edit=pInfo.edit();
		boolean nightMode=pInfo.getBoolean("NightMode", false);
		edit.putBoolean("NightMode", !nightMode);
		edit.commit();
		// The title is chosen from the value read before the flip: a stored true, now false, shows
		// nightmodeclose.
		item.setTitle(nightMode?contentView.context.getString(R.string.nightmodeclose):contentView.context.getString(R.string.nightmodeopen));
		contentView.CurrentPage=1;
		// ContentLoadTask reads NightMode from contentView.prefs when this thread runs.
		new Thread(contentView.loadContent).start();
		return false;
	}

}
