/*
 * Opens a user's profile from a reply's avatar. A positive userId dispatches type 200009 with, for
 * example, "&hpUid=42" for id 42; an id of zero or less does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

final class ProfileClickListener implements View.OnClickListener {
    private ReplyAdapter adapter;
    private ReplyItem item;

    ProfileClickListener(ReplyAdapter replyAdapter, ReplyItem replyItem) {
        this.adapter = replyAdapter;
        this.item = replyItem;
    }

    @Override
    public final void onClick(View view) {
        if (item.userId > 0) {
            final ActionItem replyEntry = new ActionItem();
            replyEntry.type = 200009;
            replyEntry.actionParam = "&hpUid=" + item.userId;
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.page), replyEntry, null);
        }
    }
}
