/*
 * Applies a successful user-info response to the personal center: it marks the state loaded, sets
 * the count and status texts, and stores the response data.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable
{
	private PersonalCenterLoadTask	outer;
	private ApiResponse				response;
	
	PersonalCenterUpdateTask(PersonalCenterLoadTask outer, ApiResponse res)
	{
		this.outer = outer;
		this.response = res;
	}
	
	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getState(outer.view).loaded = true;
		// The post-increment shows the current count, then raises it by one. For example, a count
		// of 2 shows person_more followed by " 2" and leaves the count at 3.
		WeShopPersonalCenterView.getCountView(outer.view).setText(
				WeShopPersonalCenterView.getContext(outer.view).getResources().getString(R.string.person_more) + " "
						+ WeShopPersonalCenterView.getState(outer.view).count++);
		WeShopPersonalCenterView.getStatusView(outer.view).setText(
				WeShopPersonalCenterView.getContext(outer.view).getResources().getString(R.string.loading_more));
		
		// Null data leaves the data already in the state in place.
		if (response.data != null)
		{
			WeShopPersonalCenterView.getState(outer.view).data = response.data;
		}
	}
}
