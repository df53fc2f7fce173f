/*
 * Starts area selection: it shows the view's progress dialog, then loads the city list on a new
 * thread through ReceiverAddCityLoadRunnable, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

public final class ReceiverAddClickListener implements View.OnClickListener {
    /**
     * Package-visible because the runnables started from here reach the view through this field.
     */
    final WeShopReceiverAddressAddView view;

    public ReceiverAddClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        this.view.progressDialog.show();
        new Thread(new ReceiverAddCityLoadRunnable(this)).start();
    }
}
