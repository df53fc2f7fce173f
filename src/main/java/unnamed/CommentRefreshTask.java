/*
 * A Runnable that calls WeShopCommentListView.refresh on the view it was built with, the same call
 * CommentReloadTask makes.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {
    private WeShopCommentListView commentView;
    
    
    public CommentRefreshTask(WeShopCommentListView commentview) {
        this.commentView = commentview;
    }
    
    public final void run() {
        WeShopCommentListView.refresh(this.commentView);
    }
}
