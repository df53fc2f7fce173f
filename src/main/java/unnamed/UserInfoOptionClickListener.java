/*
 * Opens OptionListActivity from the user-info view's activity for a result, marking the launch as
 * extended and as coming from user info, and passing the view's hide-account setting when it is
 * "1" or "0".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.view.WeShopUserInfoView;

public final class UserInfoOptionClickListener implements View.OnClickListener {

	public UserInfoOptionClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}

	private WeShopUserInfoView userInfoView;
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// Any other value leaves the HideAccount extra out of the intent entirely.
		if(WeShopUserInfoView.getHideAccount(userInfoView).equals("1"))
			intent.putExtra("HideAccount", true);
		else if(WeShopUserInfoView.getHideAccount(userInfoView).equals("0"))
			intent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
	}
}
