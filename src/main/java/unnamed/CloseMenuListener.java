/*
 * Menu action that closes the activity's options menu and returns false, so the click is not
 * consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3440073.view.ContentShowView;

public final class CloseMenuListener implements
		MenuItem.OnMenuItemClickListener {

	public CloseMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		contentView.context.closeOptionsMenu();
		return false;
	}

}
