/*
 * Fetches user info for the request userId in the view's state. On success it posts an update task
 * to the view's handler. A failed status does nothing, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable
{
	final WeShopPersonalCenterView	view;
	
	public PersonalCenterLoadTask(WeShopPersonalCenterView view)
	{
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		try
		{
			ApiResponse res = ApiClient.fetchUserInfo(WeShopPersonalCenterView.getContext(view),
					WeShopPersonalCenterView.getState(view).request.userId);
			
			if (res.status.success)
			{
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateTask(this, res));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
