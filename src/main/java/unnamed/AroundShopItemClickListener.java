package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;
    
    
    public AroundShopItemClickListener(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }

    /**
     * The position is used unchanged as an index into the shop list. That shop's id goes to a
     * detail task with action type SHOP_DETAIL.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionDispatcher.SHOP_DETAIL;
        new AroundShopDetailTask(WeShopAroundView.getActivity(this.aroundView), actionItem, 1, WeShopAroundView.getShops(this.aroundView).get(position).id, null, null, null).execute();
    }
}
