/*
 * Fetches logistic data for the selected option's actionParam and closes the view's loading dialog
 * whether the fetch succeeds or fails. On success it posts an update runnable with the result to
 * the main handler; on an exception nothing is posted.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {
    final LogisticSelectClickListener parent;

    LogisticFetchRunnable(LogisticSelectClickListener logisticSelectClickListener) {
        this.parent = logisticSelectClickListener;
    }

    @Override
    public final void run() {
        try {
            final LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getActivity(parent.view), parent.item.actionParam);
            WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
            WeShopLogisticView.getMainHandler(parent.view).post(new LogisticUpdateRunnable(this, result));
        } catch (Exception e) {
            WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
            e.printStackTrace();
        }
    }
}
