/*
 * Runs on the main thread after a failed comment delete and shows the result's message on the
 * page; this runnable does not remove the row.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopDetailPageView;

final class ResultUpdateRunnable implements Runnable {
    private CommentDeleteRunnable parent;
    private LoadResult result;

    ResultUpdateRunnable(CommentDeleteRunnable requestRunnable, LoadResult result) {
        this.parent = requestRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(parent.parent.adapter.page, WeShopDetailPageView.getActivity(parent.parent.adapter.page), result.message);
    }
}
