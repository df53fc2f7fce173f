/*
 * Runs on the view's handler after a comment is accepted. It hides the keyboard, empties and
 * unfocuses the input, restores its background and shows the new comment.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {
    private CommentSendTask sendTask;
    private CommentSendResult result;
    
    CommentSendSuccessTask(CommentSendTask task, CommentSendResult r) {
        this.sendTask = task;
        this.result = r;
    }
    
    public final void run() {
        WeShopCommentListView.getInputMethodManager(this.sendTask.commentView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.sendTask.commentView)
                                                                                     .getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(this.sendTask.commentView).setText("");
        WeShopCommentListView.getCommentInput(this.sendTask.commentView).setBackgroundResource(R.drawable.comment_input);
        WeShopCommentListView.getCommentInput(this.sendTask.commentView).clearFocus();
        // The new comment is inserted at index 0 so it appears at the top of the list, and only
        // then is the adapter notified.
        WeShopCommentListView.getComments(this.sendTask.commentView).add(0, this.result.comment);
        WeShopCommentListView.getAdapter(this.sendTask.commentView).notifyDataSetChanged();
    }
}
