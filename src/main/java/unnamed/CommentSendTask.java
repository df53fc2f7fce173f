/*
 * Sends the text in the comment box on a background thread. It reads the shop and thematic ids
 * from the action item's link URL, drops the reply target unless its prefix is still in the text,
 * and calls the API with the text and the reply ids. The outcome is posted to the view's handler:
 * CommentSendSuccessTask or CommentSendFailureTask for an answered request, or a network error
 * message for any exception.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {
    final WeShopCommentListView commentView;
    
    
    public CommentSendTask(WeShopCommentListView commentview) {
        this.commentView = commentview;
    }
    
    public final void run() {
        try {
            // Expects the shop id as the second query pair and the thematic id as the third. For
            // example, "...?a=x&b=12&c=34" gives 12 and 34. Any other shape throws.
            String[] param = WeShopCommentListView.getActionItem(this.commentView).linkUrl.split("&");
            long shopId = Long.parseLong((param[1].split("="))[1]);
            long thematicId = Long.parseLong((param[2].split("="))[1]);
            // Drop the reply target once its prefix is no longer in the input
            if (WeShopCommentListView.getReplyPrefix(this.commentView) == null || WeShopCommentListView.getCommentInput(this.commentView).getText().toString()
                                                                                .indexOf(WeShopCommentListView.getReplyPrefix(this.commentView)) == -1) {
                // A null prefix also counts as no reply. If the user deleted the prefix from the
                // text, the comment is sent with both reply ids set to 0.
                WeShopCommentListView.setReplyCommentId(this.commentView, 0L);
                WeShopCommentListView.setReplyUserId(this.commentView, 0L);
            }
            // The text is read again here, after the reply check, and the two trailing arguments
            // are always empty strings.
            CommentSendResult sendResult = ApiClient.sendComment(WeShopCommentListView.getActivity(this.commentView),
                                                                    shopId,
                                                                    WeShopCommentListView.getCommentInput(this.commentView).getText().toString(),
                                                                    WeShopCommentListView.getReplyCommentId(this.commentView),
                                                                    WeShopCommentListView.getReplyUserId(this.commentView),
                                                                    thematicId,
                                                                    "",
                                                                    "");
            // Both outcomes are posted to the handler rather than changing views from this thread.
            if (sendResult.status.success)
                WeShopCommentListView.getHandler(this.commentView).post(new CommentSendSuccessTask(this, sendResult));
            else
                WeShopCommentListView.getHandler(this.commentView).post(new CommentSendFailureTask(this, sendResult));
        } catch (Exception e) {
            // Parse and network errors are logged and shown as the network error.
            e.printStackTrace();
            WeShopCommentListView.getHandler(this.commentView).post(() -> WeShopCommentListView.showMessage(this.commentView,
                    WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActivity(this.commentView).getString(R.string.network_error)));
        }
    }
}
