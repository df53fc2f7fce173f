/*
 * A Runnable that calls WeShopCommentListView.refresh on the view it was built with, exactly as
 * CommentRefreshTask does.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {
    private WeShopCommentListView commentView;
    
    
    public CommentReloadTask(WeShopCommentListView commentview) {
        this.commentView = commentview;
    }
    
    public final void run() {
        WeShopCommentListView.refresh(this.commentView);
    }
}
