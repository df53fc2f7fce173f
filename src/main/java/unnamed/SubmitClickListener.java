/*
 * Hides the keyboard, then either starts a background submission or shows a cannot_submit toast.
 * The submission runs on a new thread in SubmitRunnable, which reads this listener's evalView and
 * actionItem fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView evalView;
    final ActionItem actionItem;

    public SubmitClickListener(WeShopEvaluationView weShopEvaluationView, ActionItem actionItem) {
        this.evalView = weShopEvaluationView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View view) {
        WeShopEvaluationView.getInputManager(this.evalView).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.evalView).getWindowToken(), 0);
        if (WeShopEvaluationView.canSubmit(this.evalView)) {
            String picIds = "";
            for (int i = 0; i < WeShopEvaluationView.getPicGroups(this.evalView).size(); i++) {
                // Takes the id of the first item in each picture group and joins the ids with a
                // trailing comma, as in "12,34,". With no groups the string stays empty, which
                // SubmitRunnable checks.
                picIds = picIds + WeShopEvaluationView.getPicGroups(this.evalView).get(i).items.get(0).id + ",";
            }
            new Thread(new SubmitRunnable(this, picIds)).start();
            return;
        }
        Toast.makeText(WeShopEvaluationView.getActivity(this.evalView), R.string.cannot_submit, Toast.LENGTH_SHORT).show();
    }
}
