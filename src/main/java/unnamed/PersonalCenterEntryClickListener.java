/*
 * On each tap, runs the list entry's action through ActionDispatcher using the presenter's
 * activity, then sets the refresh flag on the presenter's personal center view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

final class PersonalCenterEntryClickListener implements View.OnClickListener {
    private ListItem item;
    private PersonalCenterPresenter owner;

    PersonalCenterEntryClickListener(PersonalCenterPresenter presenter, ListItem item) {
        this.owner = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.owner.activity, this.item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(this.owner.centerView, true);
    }
}
