/*
 * Shows the message of an exception thrown during submission on the evaluation view. It reaches
 * the view through SubmitRunnable's owner and is posted to the UI handler from the submit thread.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
    private Exception error;
    private SubmitRunnable owner;

    ShowErrorRunnable(SubmitRunnable submitRunnable, Exception exception) {
        this.owner = submitRunnable;
        this.error = exception;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.owner.owner.evalView, WeShopEvaluationView.getActivity(this.owner.owner.evalView), this.error.getMessage());
    }
}
