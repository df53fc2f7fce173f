/*
 * Shows the area_no_data message in the add-address view, which it reaches by following three
 * parent links back to the click listener.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

final class ReceiverAddErrorRunnable implements Runnable {
    private ReceiverAddNoCityRunnable parent;

    ReceiverAddErrorRunnable(ReceiverAddNoCityRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.parent.parent.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.parent.parent.view),
                this.parent.parent.parent.view.getResources().getString(R.string.area_no_data));
    }
}
