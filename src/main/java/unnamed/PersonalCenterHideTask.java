/*
 * Sets the personal center's loading view to GONE, which removes it from layout as well as from
 * sight.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable
{
	private WeShopPersonalCenterView	view;
	
	public PersonalCenterHideTask(WeShopPersonalCenterView view)
	{
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
	}
}
