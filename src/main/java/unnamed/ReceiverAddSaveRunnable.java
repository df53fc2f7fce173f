/*
 * Worker-thread body that saves the form's receiver address; ReceiverAddSubmitClickListener starts
 * it once validation passes. A new address goes to WsReceiverAdd as a query string built field by
 * field, while an edited one goes through ApiClient.updateReceiverAddress. On success the activity
 * finishes with result 10003 for an add or 10001 for an edit, with the address under ReceiverInfo.
 * On failure the message is posted to the UI handler, and the dialog is dismissed in every case.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddSaveRunnable implements Runnable {
    final ReceiverAddSubmitClickListener parent;

    ReceiverAddSaveRunnable(ReceiverAddSubmitClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            // isModify picks the path: false sends a new address, true updates the existing one.
            if (!WeShopReceiverAddressAddView.isModify(this.parent.view)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
                ReceiverAddress receiverAddress = WeShopReceiverAddressAddView.getReceiverAddress(this.parent.view);
                // Only postCode, address, receiverName and mobileNumber are URL-encoded, with the
                // platform default charset; for example, "Room 5" becomes "Room+5". The ids,
                // areaCode, phone fields and isDefault go in as their plain string forms.
                String href = ApiUrls.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ApiUrls.extension
                            + "?Province=" + receiverAddress.provinceId
                            + "&City=" + receiverAddress.cityId
                            + "&District=" + receiverAddress.districtId
                            + "&postCode=" + URLEncoder.encode(receiverAddress.postCode)
                            + "&address=" + URLEncoder.encode(receiverAddress.address)
                            + "&receiverName=" + URLEncoder.encode(receiverAddress.receiverName)
                            + "&mobileNumber=" + URLEncoder.encode(receiverAddress.mobileNumber)
                            + "&areaCode=" + receiverAddress.areaCode
                            + "&phoneNumber=" + receiverAddress.phoneNumber
                            + "&phoneExt=" + receiverAddress.phoneExt
                            + "&IsDefault=" + receiverAddress.isDefault
                            + ApiUrls.getCommonParams(activity);
                AddressSaveResult saveResult = new AddressSaveResult(HttpClient.request(activity, href, 0, true, false));
                if (saveResult.result.success) {
                    Intent intent = new Intent();
                    // The id from the response is written onto the shared model before the model
                    // goes into the result intent, so the caller receives the new id.
                    WeShopReceiverAddressAddView.getReceiverAddress(this.parent.view).id = saveResult.addressId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverAddress(this.parent.view));
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new ReceiverAddSaveFailRunnable(this, saveResult));
                }
            } else {
                LoadResult loadResult = ApiClient.updateReceiverAddress(WeShopReceiverAddressAddView.getActivity(this.parent.view),
                        WeShopReceiverAddressAddView.getReceiverAddress(this.parent.view));
                // The update path assigns no id, so the model keeps the id it already had.
                if (loadResult.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverAddress(this.parent.view));
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new ReceiverAddUpdateFailRunnable(this, loadResult));
                }
            }
            // The dialog is dismissed on both paths. An exception shows the network error.
            this.parent.view.progressDialog.dismiss();
        } catch (Exception e) {
            // An exception dismisses the dialog and then posts the network_error message to the UI
            // handler.
            this.parent.view.progressDialog.dismiss();
            e.printStackTrace();
            WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(() -> WeShopReceiverAddressAddView.showMessage(this.parent.view,
                    WeShopReceiverAddressAddView.getActivity(this.parent.view), WeShopReceiverAddressAddView.getActivity(this.parent.view).getString(R.string.network_error)));
        }
    }
}
