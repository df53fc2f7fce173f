/*
 * Deletes one comment and hands the outcome back to the main thread, reaching the page, comment id
 * and row position through the click listener it was built with. A failed result posts a message
 * runnable, a success posts the fade-out runnable that removes the row, and an exception posts the
 * network error text.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopDetailPageView;

final class CommentDeleteRunnable implements Runnable {
    final RemoveItemClickListener parent;

    CommentDeleteRunnable(RemoveItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            // The request is made here; every view change below is posted to the main handler
            // rather than done on this thread.
            final LoadResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(parent.adapter.page), parent.item.commentId);
            if (!result.success) {
                WeShopDetailPageView.getMainHandler(parent.adapter.page).post(new ResultUpdateRunnable(this, result));
            } else {
                WeShopDetailPageView.getMainHandler(parent.adapter.page).post(new CommentFadeOutRunnable(this));
            }
        } catch (final Exception e) {
            // On an exception the row stays and the network error is shown.
            e.printStackTrace();
            WeShopDetailPageView.getMainHandler(parent.adapter.page).post(() -> WeShopDetailPageView.showMessage(parent.adapter.page,
                    WeShopDetailPageView.getActivity(parent.adapter.page), WeShopDetailPageView.getActivity(parent.adapter.page).getString(R.string.network_error)));
        }
    }
}
