/*
 * Posted to the UI handler when the set-default request returns a failed LoadResult; it toasts
 * that result's message with the detail view's activity, reached through the click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.view.WeShopReceiverAddressDetailView;

/**
 * Shows why the address could not be made the default one.
 */
final class ReceiverDetailSetDefaultFailRunnable implements Runnable
{
    private ReceiverDetailSetDefaultRunnable parent;
    private LoadResult result;

    ReceiverDetailSetDefaultFailRunnable(ReceiverDetailSetDefaultRunnable parent, LoadResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        Toast.makeText(WeShopReceiverAddressDetailView.getActivity(parent.parent.view), result.message, Toast.LENGTH_SHORT).show();
    }
}
