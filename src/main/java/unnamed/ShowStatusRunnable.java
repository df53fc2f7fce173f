/*
 * Shows the message of a failed order-finish status on the evaluation view; SubmitRunnable posts
 * it through the view's UI handler.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopEvaluationView;

final class ShowStatusRunnable implements Runnable {
    private LoadResult result;
    private SubmitRunnable owner;

    ShowStatusRunnable(SubmitRunnable submitRunnable, LoadResult loadResult) {
        this.owner = submitRunnable;
        this.result = loadResult;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.owner.owner.evalView, WeShopEvaluationView.getActivity(this.owner.owner.evalView), this.result.message);
    }
}
