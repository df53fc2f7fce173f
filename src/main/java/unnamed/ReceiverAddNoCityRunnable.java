/*
 * Runs on the UI handler when the city list has no data, and posts ReceiverAddErrorRunnable to the
 * same handler, so the message appears on the handler's next turn.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

final class ReceiverAddNoCityRunnable implements Runnable {
    final ReceiverAddCityLoadRunnable parent;

    ReceiverAddNoCityRunnable(ReceiverAddCityLoadRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.parent.parent.view).post(new ReceiverAddErrorRunnable(this));
    }
}
