/*
 * Menu action that switches the NoOptimize preference between 0 and 1, retitles the item, and
 * reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

	public NoOptimizeToggleListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    	SharedPreferences pInfo=contentView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
    	Editor edit=pInfo.edit();
    	// The default of 0 becomes 1 on the first click, and the value then alternates.
    	int i=(pInfo.getInt("NoOptimize", 0)+1)%2;
    	edit.putInt("NoOptimize", i);
    	edit.commit();
    	// The title comes from the new value: 0 shows OptimizeOpen.
    	item.setTitle(i==0?contentView.context.getString(R.string.OptimizeOpen):contentView.context.getString(R.string.OptimizeClose));
    	contentView.CurrentPage=1;
    	// ContentLoadTask reads NoOptimize from contentView.prefs and passes it to loadPage.
    	new Thread(contentView.loadContent).start();
    	return false;
	}

}
