/*
 * A dialog button handler that just dismisses the dialog, whatever button was pressed; the
 * constructor's argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener {
    
    
    public AroundDialogDismissListener(WeShopAroundView aroundview) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
