/*
 * Applies the area returned by the picker activity to the add-address form. On request code 60234
 * with result code 10000, it stores the returned preCity list on the view, then copies up to three
 * entries into the province, city and district labels and into the matching ids of the receiver
 * address.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

public final class ReceiverAddActivityResultListener implements ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public ReceiverAddActivityResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other request or result code is ignored.
        if ((requestCode == 60234) && (resultCode == 10000)) {
            // The list is stored even when it is null, replacing whatever the view held before.
            WeShopReceiverAddressAddView.setPreCities(view, intent.getParcelableArrayListExtra("preCity"));
            if (WeShopReceiverAddressAddView.getPreCities(view) != null) {
                // Levels are filled in order: one entry sets only the province, two also set the
                // city, three also set the district. A shorter list leaves the deeper labels and
                // ids as they were, so a one-entry list keeps the earlier city id.
                if (WeShopReceiverAddressAddView.getPreCities(view).size() > 0) {
                    WeShopReceiverAddressAddView.getProvinceText(view).setText(((AreaItem) WeShopReceiverAddressAddView.getPreCities(view).get(0)).name);
                    WeShopReceiverAddressAddView.getReceiverAddress(view).provinceId = ((AreaItem) WeShopReceiverAddressAddView.getPreCities(view).get(0)).id;
                    if (WeShopReceiverAddressAddView.getPreCities(view).size() > 1) {
                        WeShopReceiverAddressAddView.getCityText(view).setText(((AreaItem) WeShopReceiverAddressAddView.getPreCities(view).get(1)).name);
                        WeShopReceiverAddressAddView.getReceiverAddress(view).cityId = ((AreaItem) WeShopReceiverAddressAddView.getPreCities(view).get(1)).id;
                        if (WeShopReceiverAddressAddView.getPreCities(view).size() > 2) {
                            WeShopReceiverAddressAddView.getDistrictText(view).setText(((AreaItem) WeShopReceiverAddressAddView.getPreCities(view).get(2)).name);
                            WeShopReceiverAddressAddView.getReceiverAddress(view).districtId = ((AreaItem) WeShopReceiverAddressAddView.getPreCities(view).get(2)).id;
                        }
                    }
                }
            }
        }
    }
}
