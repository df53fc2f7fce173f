/*
 * Worker-thread body that makes the address shown the default by sending the whole address, with
 * isDefault set to true, through ApiClient.updateReceiverAddress. Success finishes the activity
 * with result 10003 and an empty intent. Failure restores the flag and posts
 * ReceiverDetailSetDefaultFailRunnable with the result.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailSetDefaultRunnable implements Runnable {
    final ReceiverDetailSetDefaultClickListener parent;

    ReceiverDetailSetDefaultRunnable(ReceiverDetailSetDefaultClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        ReceiverAddress receiverAddress = WeShopReceiverAddressDetailView.getReceiverAddress(this.parent.view);
        // The flag is set on the shared model before the request, and set back if the request
        // fails or throws.
        boolean wasDefault = receiverAddress.isDefault;
        receiverAddress.isDefault = true;
        try {
            LoadResult loadResult = ApiClient.updateReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.parent.view), receiverAddress);
            if (!loadResult.success) {
                receiverAddress.isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(new ReceiverDetailSetDefaultFailRunnable(this, loadResult));
            } else {
                Intent intent = new Intent();
                // The intent carries no extras, so the caller receives only the result code.
                WeShopReceiverAddressDetailView.getActivity(this.parent.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
            }
            WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
        } catch (Exception e) {
            // An exception restores the flag and dismisses the dialog, but posts no message to the
            // user.
            receiverAddress.isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
            e.printStackTrace();
        }
    }
}
