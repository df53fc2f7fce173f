/*
 * Menu action that opens contentView.webUrl with a system ACTION_VIEW intent, and does nothing
 * when the URL is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3440073.view.ContentShowView;

public final class OpenInBrowserListener implements
		MenuItem.OnMenuItemClickListener {

	public OpenInBrowserListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if(contentView.webUrl!=null)
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(contentView.webUrl));
			contentView.context.startActivity(intent);
		}
		// Returning false leaves the menu click unconsumed.
		return false;
	}

}
