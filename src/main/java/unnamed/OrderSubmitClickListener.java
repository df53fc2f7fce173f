/*
 * When the submit control is tapped, dispatches the order's linkAction through ActionDispatcher,
 * using the view's activity as context and null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public OrderSubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getOrderInfo(this.view).linkAction, null);
    }
}
