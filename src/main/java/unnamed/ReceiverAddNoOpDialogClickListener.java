package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

/**
 * Dialog listener with no effect; the constructor argument is ignored.
 */
public final class ReceiverAddNoOpDialogClickListener implements DialogInterface.OnClickListener {
    public ReceiverAddNoOpDialogClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView) {
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
