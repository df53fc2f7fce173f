/*
 * A dialog button listener that does nothing, so pressing the button has no effect beyond what the
 * dialog itself does; the view argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

public final class ReceiverAddNoOpDialogClickListener implements DialogInterface.OnClickListener {
    public ReceiverAddNoOpDialogClickListener(WeShopReceiverAddressAddView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
