/*
 * Reloads the comment list when a started activity returns result code 222; the request code and
 * any other result code are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.view.WeShopCommentListView;

public final class CommentActivityResultListener implements ActivityResultListener {
    private WeShopCommentListView commentView;
    
    
    public CommentActivityResultListener(WeShopCommentListView commentview) {
        this.commentView = commentview;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 222)
            WeShopCommentListView.reload(this.commentView);
    }
}
