/*
 * On each tap, dispatches the profile item's action with the presenter's activity, then sets the
 * needs-refresh flag on the presenter's center view; the dispatch happens before the flag is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

final class PersonalCenterProfileClickListener implements View.OnClickListener {
    private ListItem item;
    private PersonalCenterPresenter owner;

    PersonalCenterProfileClickListener(PersonalCenterPresenter presenter, ListItem item) {
        this.owner = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.owner.activity, this.item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(this.owner.centerView, true);
    }
}
