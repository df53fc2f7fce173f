/*
 * Starts a reply to a comment. It gives the comment box a framed background, focuses it, sets the
 * page's reply prefix to "@name:" and puts that prefix in the box. It then opens the keyboard and
 * records the target and comment ids on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
    private ReplyAdapter adapter;
    private ReplyItem item;
    private int position;

    ReplyClickListener(ReplyAdapter replyAdapter, ReplyItem replyItem, int position) {
        this.adapter = replyAdapter;
        this.item = replyItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopDetailPageView.getCommentEditText(adapter.page).setBackgroundResource(R.drawable.myorder_frame);
        WeShopDetailPageView.getCommentEditText(adapter.page).requestFocus();
        WeShopDetailPageView.setReplyPrefix(adapter.page, "@" + item.userName + ":");
        WeShopDetailPageView.getCommentEditText(adapter.page).setText(WeShopDetailPageView.getReplyPrefix(adapter.page));
        // The cursor goes after "@", the name and ":", so the name "ann" gives prefix "@ann:" and
        // selection 5.
        WeShopDetailPageView.getCommentEditText(adapter.page).setSelection(item.userName.length() + 2);
        ((InputMethodManager) WeShopDetailPageView.getCommentEditText(adapter.page).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentEditText(adapter.page), 0);
        // These ids come from the entry at the stored position at click time, not from item.
        WeShopDetailPageView.setReplyTargetId(adapter.page, ((ReplyItem) adapter.items.get(position)).targetId);
        WeShopDetailPageView.setReplyCommentId(adapter.page, ((ReplyItem) adapter.items.get(position)).commentId);
    }
}
