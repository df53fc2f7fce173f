/*
 * Asks the server to send a verification code to the phone typed in the login view, from a thread
 * started by the send-code click listener. It builds the URL from the base URL, a fixed path, the
 * extension, the phone and the common parameters. It reads only the StatusInfo object of the
 * reply.
 */
package unnamed;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopLoginView;

/**
 * Sends request to server in order to send a verification code to the given phone number.
 */
final class SendCodeRequestRunnable implements Runnable {
    final SendCodeClickListener parent;

    SendCodeRequestRunnable(SendCodeClickListener sendCodeClickListener) {
        this.parent = sendCodeClickListener;
    }

    @Override
    public final void run() {
        try {
            final BaseActivity activity = WeShopLoginView.getActivity(parent.view);
            final String phone = WeShopLoginView.getPhoneEditText(parent.view).getText().toString();
            final String prefix = String.format("%s/weshop/login/WsUserLoginSendPhoneCode.%s",
                    ApiUrls.getBaseUrl(activity, ""), ApiUrls.extension);
            final String appendix = String.format("?phone=%s%s",
                    phone, ApiUrls.getCommonParams(activity));
            final String url = prefix + appendix;
            final LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            // A successful send posts nothing, so only a failure message reaches the user, while
            // the button countdown started by the click listener runs either way.
            if (!result.success) {
                WeShopLoginView.getMainHandler(parent.view).post(new SendCodeResultRunnable(this, result));
            }
        } catch (Exception e) {
            // Any exception, whether from the request or from building the result, shows the
            // network error on the main thread.
            e.printStackTrace();
            WeShopLoginView.getMainHandler(parent.view).post(() -> WeShopLoginView.showMessage(parent.view,
                    WeShopLoginView.getActivity(parent.view), WeShopLoginView.getActivity(parent.view).getString(R.string.network_error)));
        }
    }
}
