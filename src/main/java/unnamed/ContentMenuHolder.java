/*
 * Links a content view to its options menu, storing the menu on the view and then reloading it.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3440073.view.ContentShowView;

public class ContentMenuHolder {
	public final ContentShowView contentView;
	
	public ContentMenuHolder(ContentShowView contentView) {
		this.contentView=contentView;
	}
	
	public void updateMenu(Menu menu) {
		this.contentView.mMenu=menu;
		// Passes true when OrgURL is not empty.
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
