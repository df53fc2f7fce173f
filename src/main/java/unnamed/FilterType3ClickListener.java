/*
 * Click handler that builds an action item of type 232 with the parameter FilterType=3, stores 232
 * as the view's action code, and starts a MyOrderTask for the view's activity with that item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {
	
	public FilterType3ClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}
	
	private WeShopUserInfoView userInfoView;

	@Override
	public final void onClick(View v) {
		
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		WeShopUserInfoView.setActionCode(userInfoView, 232);
		actionItem.actionParam = "FilterType=3";
		new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), actionItem, 1, null, null, null).execute();
    }
}
