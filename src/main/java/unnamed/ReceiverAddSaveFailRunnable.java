/*
 * Posted to the UI handler when saving a new address fails. It shows the message in the save
 * result's result field in the add-address view.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

final class ReceiverAddSaveFailRunnable implements Runnable {
    private ReceiverAddSaveRunnable parent;
    private AddressSaveResult result;

    ReceiverAddSaveFailRunnable(ReceiverAddSaveRunnable parent, AddressSaveResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(
                this.parent.parent.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.parent.view),
                this.result.result.message);
    }
}
