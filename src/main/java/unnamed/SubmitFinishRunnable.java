/*
 * Completes a comment-mode submission on the UI thread: it shows a submit_success toast, sets
 * result code 222 instead of the 60235 that SubmitDoneRunnable uses, and closes the evaluation
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable {
    private SubmitRunnable owner;

    SubmitFinishRunnable(SubmitRunnable submitRunnable) {
        this.owner = submitRunnable;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.owner.owner.evalView), R.string.submit_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.owner.owner.evalView).setResult(222);
        WeShopEvaluationView.getActivity(this.owner.owner.evalView).finish();
    }
}
