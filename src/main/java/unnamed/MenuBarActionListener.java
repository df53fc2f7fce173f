/*
 * Menu-bar reload click. It forwards to the bar's action listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.BaseMenuBar;

final class MenuBarActionListener implements android.view.View.OnClickListener
{
	private ActionItemAdapter adapter;

	MenuBarActionListener(ActionItemAdapter itemAdapter)
	{
		super();
		adapter = itemAdapter;
	}

	public final void onClick(View view)
	{
		// Does nothing when no listener is registered.
		if (BaseMenuBar.getActionListener(adapter.menuBar) != null)
		{
			BaseMenuBar.getActionListener(adapter.menuBar).onAction();
		}
	}
}
