/*
 * Shows the server's status message from a refused comment send; CommentSendTask posts it to the
 * view's handler together with the result it got back.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopCommentListView;

final class CommentSendFailureTask implements Runnable {
    private CommentSendTask sendTask;
    private CommentSendResult result;
    
    CommentSendFailureTask(CommentSendTask task, CommentSendResult r) {
        this.sendTask = task;
        this.result = r;
    }
    
    public final void run() {
        WeShopCommentListView.showMessage(this.sendTask.commentView, WeShopCommentListView.getActivity(this.sendTask.commentView), this.result.status.message);
    }
}
