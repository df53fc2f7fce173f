/*
 * Loads the first page of up to 20 comments on a background thread and switches the view between
 * all comments and only the user's own. Each run flips the mode, stores the chosen URL in the
 * action item, and posts its results to the view's handler. On success the comment list is swapped
 * and CommentLoadSuccessTask refreshes the screen. An empty page, a refused status or an exception
 * posts CommentLoadFailureTask to dismiss the progress dialog, adding a toast or the server's
 * message where there is one.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView commentView;
    
    
    public CommentLoadTask(WeShopCommentListView commentview) {
        this.commentView = commentview;
    }
    
    public final void run() {
        ShopCommentPage result = null;
        try {
            // Toggles between all comments and the user's own comments
            if (WeShopCommentListView.isSelfOnly(this.commentView)) {
                // The flag is read before this run changes it, so true here means the previous
                // load showed the user's own comments and all comments load now.
                WeShopCommentListView.getActionItem(this.commentView).linkUrl = WeShopCommentListView.getBaseUrl(this.commentView);
                result = ApiClient.loadComments(WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActionItem(this.commentView).linkUrl, 1, 20);
                WeShopCommentListView.setSelfOnly(this.commentView, false);
            } else {
                // The self filter is appended to the base URL as one more query pair.
                WeShopCommentListView.getActionItem(this.commentView).linkUrl = WeShopCommentListView.getBaseUrl(this.commentView) + "&self=1";
                result = ApiClient.loadComments(WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActionItem(this.commentView).linkUrl, 1, 20);
                WeShopCommentListView.setSelfOnly(this.commentView, true);
            }
            if (result.status.success) {
                WeShopCommentListView.setPageCount(this.commentView, result.pageInfo.pageCount);
                WeShopCommentListView.setCurrentPage(this.commentView, result.pageInfo.pageIndex);
                // For example, page 3 of 3 sets lastPage to true, and page 1 of 3 sets it to
                // false.
                if (WeShopCommentListView.getCurrentPage(this.commentView) == WeShopCommentListView.getPageCount(this.commentView))
                    WeShopCommentListView.getListView(this.commentView).lastPage = true;
                else
                    WeShopCommentListView.getListView(this.commentView).lastPage = false;
                // The iterator is taken here and consumed later inside the posted runnable.
                Iterator iterator = result.comments.iterator();
                
                if (result.comments.size() > 0) {
                    // The adapter's list is swapped on the handler's thread, where the list reads it.
                    WeShopCommentListView.getHandler(this.commentView).post(() -> {
                        WeShopCommentListView.getComments(this.commentView).clear();
                        while (iterator.hasNext()) {
                            ReplyItem reply = (ReplyItem) iterator.next();
                            WeShopCommentListView.getComments(this.commentView).add(reply);
                        }
                    });
                    // This is posted after the swap on the same handler, so it runs once the new
                    // comments are in the list.
                    if (WeShopCommentListView.getAdapter(this.commentView) != null)
                        WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadSuccessTask(this));
                } else {
                    // An empty page restores the base URL in the action item, while the flipped
                    // mode flag stays as set.
                    WeShopCommentListView.getActionItem(this.commentView).linkUrl = WeShopCommentListView.getBaseUrl(this.commentView);
                    WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadFailureTask(this));
                    WeShopCommentListView.getHandler(this.commentView).post(() -> Toast.makeText(WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActivity(this.commentView).getResources().getString(R.string.no_comments), Toast.LENGTH_SHORT).show());
                }
            } else {
                // A refused load dismisses the progress dialog and shows the server's message.
                String message = result.status.message;
                WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadFailureTask(this));
                WeShopCommentListView.getHandler(this.commentView).post(() -> WeShopCommentListView.showMessage(this.commentView, WeShopCommentListView.getActivity(this.commentView), message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from a null result, only dismisses the progress dialog
            // and shows no message.
            WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadFailureTask(this));
        }
    }
}
