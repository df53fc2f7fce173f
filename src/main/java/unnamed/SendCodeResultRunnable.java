/*
 * Runs on the main thread to show a failed send-code result's message on the login view, which it
 * reaches through the request runnable's click listener.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopLoginView;

/**
 * Update view upon request failure.
 */
final class SendCodeResultRunnable implements Runnable {
    private SendCodeRequestRunnable parent;
    private LoadResult result;

    SendCodeResultRunnable(SendCodeRequestRunnable sendCodeRequestRunnable, LoadResult result) {
        this.parent = sendCodeRequestRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view), result.message);
    }
}
