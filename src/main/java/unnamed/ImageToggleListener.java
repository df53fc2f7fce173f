/*
 * Menu action that switches the ShowImg preference between 1 and 0, retitles the item, and reloads
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class ImageToggleListener implements
		MenuItem.OnMenuItemClickListener {

	public ImageToggleListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    	SharedPreferences pInfo=contentView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
    	Editor edit=pInfo.edit();
    	// The default of 1 becomes 0 on the first click, since (1+1)%2=0; the next click gives
    	// (0+1)%2=1.
    	int i=(pInfo.getInt("ShowImg", 1)+1)%2;
    	edit.putInt("ShowImg", i);
    	edit.commit();
    	item.setTitle(i==0?contentView.context.getString(R.string.showimg):contentView.context.getString(R.string.withoutimg));
    	// Page 1 makes ContentLoadTask start a new webcontent buffer.
    	contentView.CurrentPage=1;
    	new Thread(contentView.loadContent).start();
    	return false;
	}

}
