/*
 * Validates the add-address form and, once every check passes, copies the inputs into the view's
 * ReceiverAddress and starts ReceiverAddSaveRunnable on a new thread. The checks run in a fixed
 * order: area ids, street, name, mobile, post code. The first failure stops with a toast. Each
 * field is written to the model as soon as its own check passes, so a later failure leaves the
 * earlier fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

public final class ReceiverAddSubmitClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public ReceiverAddSubmitClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        // A zero id counts as not chosen, and all three levels must be set; for example, a
        // province and city with district 0 shows address_no_area.
        if (WeShopReceiverAddressAddView.getReceiverAddress(this.view).provinceId == 0
                || WeShopReceiverAddressAddView.getReceiverAddress(this.view).cityId == 0
                || WeShopReceiverAddressAddView.getReceiverAddress(this.view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                    R.string.address_no_area, Toast.LENGTH_SHORT).show();
        } else if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                    R.string.address_no_street, Toast.LENGTH_SHORT).show();
        } else {
            // The street is stored before the name is checked.
            WeShopReceiverAddressAddView.getReceiverAddress(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view).getText().toString();
            if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                        R.string.address_no_name, Toast.LENGTH_SHORT).show();
            } else {
                WeShopReceiverAddressAddView.getReceiverAddress(this.view).receiverName = WeShopReceiverAddressAddView.getNameInput(this.view).getText().toString();
                if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                            R.string.address_no_mobile, Toast.LENGTH_SHORT).show();
                } else {
                    WeShopReceiverAddressAddView.getReceiverAddress(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(this.view).getText().toString();
                    if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0) {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
                                R.string.address_no_postcode, Toast.LENGTH_SHORT).show();
                    } else {
                        WeShopReceiverAddressAddView.getReceiverAddress(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().toString();
                        // fullAddress joins the three area labels and the street with single
                        // spaces, in province, city, district, street order.
                        WeShopReceiverAddressAddView.getReceiverAddress(this.view).fullAddress =
                                WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " "
                                + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " "
                                + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " "
                                + WeShopReceiverAddressAddView.getReceiverAddress(this.view).address;
                        // isDefault is copied from the checkbox state each time the form is
                        // submitted.
                        WeShopReceiverAddressAddView.getReceiverAddress(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
                        // The dialog is shown here, and ReceiverAddSaveRunnable dismisses it on
                        // every path.
                        this.view.progressDialog.show();
                        new Thread(new ReceiverAddSaveRunnable(this)).start();
                    }
                }
            }
        }
    }
}
