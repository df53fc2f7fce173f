/*
 * Handles the negative button of the load-error dialog by finishing the activity that hosts the
 * detail view. It reaches that activity through the ErrorDialogRunnable and its LoadHtmlTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class CommodityErrorCancelListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
      CommodityDetailPageView.getActivity(this.parent.task.view).finish();
    }

    CommodityErrorCancelListener(ErrorDialogRunnable parent)
    {
      this.parent = parent;
    }

    private ErrorDialogRunnable parent;
}
