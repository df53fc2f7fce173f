/*
 * Opens the picture picker when the evaluation view has at least one cover entry, and otherwise
 * posts a tip to the view's UI handler. The picker activity receives the first cover entry, a
 * picker action and the current selection. Its result comes back under request code 60234, the
 * code PicSelectResultHandler checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.view.WeShopEvaluationView;


public final class AddPicClickListener implements View.OnClickListener {
    final WeShopEvaluationView evalView;

    public AddPicClickListener(WeShopEvaluationView weShopEvaluationView) {
        this.evalView = weShopEvaluationView;
    }

    @Override
    public final void onClick(View view) {
        // An empty cover list leaves nothing to pick into, so the tip is shown instead.
        if (WeShopEvaluationView.getCoverInfos(this.evalView).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evalView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = ActionDispatcher.PICTURE_PICKER;
            intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverInfos(this.evalView).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evalView));
            WeShopEvaluationView.getActivity(this.evalView).startActivityForResult(intent, 60234);
            return;
        }
        WeShopEvaluationView.getUiHandler(this.evalView).post(new ShowPicTipRunnable(this));
    }
}
