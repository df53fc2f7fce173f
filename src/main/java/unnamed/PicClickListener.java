/*
 * Dispatches action type 200009 with the tapped item's user id as the hpUid parameter. It reaches
 * the detail page's activity through the adapter's package-visible detailView field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

final class PicClickListener implements View.OnClickListener {
    private PicAdapter adapter;
    private PicItem picItem;

    PicClickListener(PicAdapter picAdapter, PicItem picItem) {
        this.adapter = picAdapter;
        this.picItem = picItem;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        actionItem.actionParam = "&hpUid=" + this.picItem.userId;
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.detailView), actionItem, null);
    }
}
