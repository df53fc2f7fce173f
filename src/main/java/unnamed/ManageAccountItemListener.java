/*
 * Opens the account screen that matches the tapped row of the account management list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.ChangePasswordActivity;
import cn.zhui.client3440073.ChangeUsernameActivity;
import cn.zhui.client3440073.LoginActivity;
import cn.zhui.client3440073.ManageAccountActivity;
import cn.zhui.client3440073.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener {
	private ManageAccountLayout owner;
	
	ManageAccountItemListener(final ManageAccountLayout owner, final ManageAccountActivity activity){
		this.owner = owner;
	}
	
	/**
	 * Positions 0 to 3 match the label order in ManageAccountLayout: change username, change
	 * password, add account (which opens LoginActivity) and profile.
	 */
	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final Intent intent = new Intent();
        switch(position) {
            case 0:
                intent.setClass(owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(owner.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(owner.activity, UserInfoActivity.class);
                break;
        }
        // Every screen opened from this list gets the extra "isExtends" set to true.
        intent.putExtra("isExtends", true);
        // Started from the layout's activity, since the listener keeps only the layout.
        owner.activity.startActivity(intent);
	}
}
