package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopEvaluationView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopEvaluationView weShopEvaluationView) {
    }

    /**
     * Dismisses the dialog for any button. The constructor argument is not kept.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
