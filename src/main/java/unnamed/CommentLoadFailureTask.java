package unnamed;

import cn.zhui.client3440073.view.WeShopCommentListView;

/**
 * Posted after a load throws or finds no comments, and only dismisses the progress dialog.
 */
final class CommentLoadFailureTask implements Runnable {
    private CommentLoadTask loadTask;
    
    CommentLoadFailureTask(CommentLoadTask task) {
        this.loadTask = task;
    }
    
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loadTask.commentView).dismiss();
    }
}
