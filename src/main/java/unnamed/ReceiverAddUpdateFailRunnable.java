/*
 * Posted to the UI handler when updating an existing address fails. It shows the LoadResult
 * message in the add-address view, which it reaches through the save runnable's parent listener.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

final class ReceiverAddUpdateFailRunnable implements Runnable {
    private ReceiverAddSaveRunnable parent;
    private LoadResult result;

    ReceiverAddUpdateFailRunnable(ReceiverAddSaveRunnable parent, LoadResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.parent.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.result.message);
    }
}
