/*
 * Shows the detail view's progress dialog and runs ReceiverDetailSetDefaultRunnable on a new
 * thread, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailSetDefaultClickListener implements View.OnClickListener {
    /**
     * Package-visible because the runnable reaches the view through this field.
     */
    final WeShopReceiverAddressDetailView view;

    public ReceiverDetailSetDefaultClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
        new Thread(new ReceiverDetailSetDefaultRunnable(this)).start();
    }
}
