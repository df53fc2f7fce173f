/*
 * Confirms the quantity picker: it closes the dialog, stores the range's current value as the
 * order request's quantity, and writes that value into the quantity label through the
 * order_submit_quantity format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3440073.component.MyRange;
import cn.zhui.client3440073.view.WeShopOrderSubmitView;

public final class QuantityConfirmListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;
    private MyRange range;
    private Dialog dialog;

    public QuantityConfirmListener(WeShopOrderSubmitView view, Dialog dialog, MyRange range) {
        this.view = view;
        this.dialog = dialog;
        this.range = range;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
        // getValue is called separately for the request and for the label; both read the range
        // after the dialog is dismissed, so a value of 3 is stored as 3 and formatted as 3.
        WeShopOrderSubmitView.getOrderRequest(this.view).quantity = this.range.getValue();
        WeShopOrderSubmitView.getQuantityText(this.view).setText(String.format(this.view.getResources().getString(R.string.order_submit_quantity), this.range.getValue()));
    }
}
