/*
 * Runs on the comment view's handler after a successful load. It dismisses the progress dialog,
 * sets the filter button's icon to match the mode just loaded, and tells the adapter the list has
 * changed.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable {
    private CommentLoadTask loadTask;
    
    CommentLoadSuccessTask(CommentLoadTask task) {
        this.loadTask = task;
    }
    
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loadTask.commentView).dismiss();
        // The load task has already flipped the flag, so true means the user's own comments are
        // now shown.
        if (WeShopCommentListView.isSelfOnly(this.loadTask.commentView))
            WeShopCommentListView.getFilterButton(this.loadTask.commentView).setImageDrawable(WeShopCommentListView.getActivity(this.loadTask.commentView).getResources().getDrawable(R.drawable.comment_filter_mine));
        else
            WeShopCommentListView.getFilterButton(this.loadTask.commentView).setImageDrawable(WeShopCommentListView.getActivity(this.loadTask.commentView).getResources().getDrawable(R.drawable.comment_filter_all));
        WeShopCommentListView.getAdapter(this.loadTask.commentView).notifyDataSetChanged();
    }
}
