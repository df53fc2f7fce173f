/*
 * Runs on the worker thread started by ReceiverAddClickListener. It fetches the city list with
 * argument 1, then either opens the area picker activity with that list or posts a message to the
 * view's UI handler. The progress dialog shown by the click listener is dismissed after every
 * outcome.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

final class ReceiverAddCityLoadRunnable implements Runnable {
    final ReceiverAddClickListener parent;

    ReceiverAddCityLoadRunnable(ReceiverAddClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            CityListResult cityInfo = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.parent.view), 1);
            // A failed status posts the server's message. Success with data opens BaseActivity
            // with action type 200005, level 0 and request code 60234, which
            // ReceiverAddActivityResultListener checks. Success without data posts
            // ReceiverAddNoCityRunnable.
            if (!cityInfo.status.success) {
                WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new ReceiverAddCityPostRunnable(this, cityInfo));
            } else if (cityInfo.hasData) {
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.parent.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                // The whole result object goes into the bundle as a Serializable under
                // cityListInfo.
                bundle.putSerializable("cityListInfo", cityInfo);
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.type = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new ReceiverAddNoCityRunnable(this));
            }
            this.parent.view.progressDialog.dismiss();
        } catch (Exception e) {
            // Any exception also dismisses the dialog, then posts the network_error message to the
            // UI handler.
            this.parent.view.progressDialog.dismiss();
            e.printStackTrace();
            WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(() -> WeShopReceiverAddressAddView.showMessage(this.parent.view,
                    WeShopReceiverAddressAddView.getActivity(this.parent.view), WeShopReceiverAddressAddView.getActivity(this.parent.view).getString(R.string.network_error)));
        }
    }
}
