package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopEvaluationView;

public final class EvaluationDismissListener implements DialogInterface.OnClickListener {
    public EvaluationDismissListener(WeShopEvaluationView weShopEvaluationView) {
    }

    /**
     * Dismisses the dialog for any button. The constructor argument is not kept.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
