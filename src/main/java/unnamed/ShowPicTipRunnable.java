/*
 * Shows the no_photos message on the evaluation view; AddPicClickListener posts it to the UI
 * handler when there are no cover entries to pick pictures for.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

final class ShowPicTipRunnable implements Runnable {
    private AddPicClickListener owner;

    ShowPicTipRunnable(AddPicClickListener addPicClickListener) {
        this.owner = addPicClickListener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.owner.evalView, WeShopEvaluationView.getActivity(this.owner.evalView), WeShopEvaluationView.getActivity(this.owner.evalView).getString(R.string.no_photos));
    }
}
