/*
 * Posted to the UI handler when the city list request reports failure. It shows that result's
 * status message in the add-address view, which it reaches through the load runnable's parent
 * listener.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

final class ReceiverAddCityPostRunnable implements Runnable {
    private ReceiverAddCityLoadRunnable parent;
    private CityListResult cityInfo;

    ReceiverAddCityPostRunnable(ReceiverAddCityLoadRunnable parent, CityListResult cityInfo) {
        this.parent = parent;
        this.cityInfo = cityInfo;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.parent.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.cityInfo.status.message);
    }
}
