/*
 * Runnable that calls the personal center view's refreshView on whichever thread runs it.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable
{
	private WeShopPersonalCenterView	view;
	
	public PersonalCenterRefreshTask(WeShopPersonalCenterView view)
	{
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		WeShopPersonalCenterView.refreshView(view);
	}
}
