/*
 * Click handler that toggles the menu bar open or closed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.BaseMenuBar;

public final class MenuBarClickListener implements android.view.View.OnClickListener
{
	
	public MenuBarClickListener(BaseMenuBar menubar)
	{
		menuBar = menubar;
	}

	public final void onClick(View view)
	{
		menuBar.toggle();
	}
	
	private BaseMenuBar menuBar;
}
