/*
 * On a click, builds a bare action of type 241, records that code on the user info view and
 * dispatches the action from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopUserInfoView;

public final class UserInfoCartClickListener implements View.OnClickListener{
    
    public UserInfoCartClickListener(WeShopUserInfoView weShopUserInfoView) {
        this.userInfoView = weShopUserInfoView;
    }
    
    private WeShopUserInfoView userInfoView;
    
    @Override
    public final void onClick(View v) 
    {
        // The new ActionItem carries only its type; its other fields keep their defaults.
        ActionItem actionItem = new ActionItem();
        actionItem.type = 241;
        // Code 241 is set on both the item and the view; change both together.
        WeShopUserInfoView.setActionCode(userInfoView, 241);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(userInfoView), actionItem, 
                null);
    }
}
