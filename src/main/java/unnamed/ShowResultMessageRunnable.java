/*
 * Shows the status message of a failed comment submission on the evaluation view. SubmitRunnable
 * posts it from its worker thread so that it runs through the view's UI handler.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopEvaluationView;

final class ShowResultMessageRunnable implements Runnable {
    private CommentSendResult result;
    private SubmitRunnable owner;

    ShowResultMessageRunnable(SubmitRunnable submitRunnable, CommentSendResult commentSendResult) {
        this.owner = submitRunnable;
        this.result = commentSendResult;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.owner.owner.evalView, WeShopEvaluationView.getActivity(this.owner.owner.evalView), this.result.status.message);
    }
}
