/*
 * Opens the edit form for the address shown. It builds a BaseActivity intent with IsModify true,
 * the current ReceiverAddress and an action item of type 213, then starts it for a result with
 * request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailEditClickListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverDetailEditClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        // The progress dialog is shown and dismissed within this one call, around the start
        // request.
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverAddress(this.view));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
    }
}
