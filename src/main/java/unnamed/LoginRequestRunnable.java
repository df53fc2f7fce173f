/*
 * Runs the phone-code login away from the click handler. It reads the phone and code fields and
 * builds the login URL from the base URL, a fixed path, the extension and the common parameters.
 * It then sends the request and posts a success or failure runnable to the main handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopLoginView;

/**
 * Sends login request to the server; upon success, updates login info and quits login page; upon
 * failure, displays response message to the user.
 */
final class LoginRequestRunnable implements Runnable {
    final PhoneLoginClickListener parent;

    LoginRequestRunnable(PhoneLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            final BaseActivity activity = WeShopLoginView.getActivity(parent.view);
            final String phone = WeShopLoginView.getPhoneEditText(parent.view).getText().toString();
            final String code = WeShopLoginView.getCodeEditText(parent.view).getText().toString();
            final String prefix = String.format("%s/weshop/login/WsUserLoginByPhone.%s",
                    ApiUrls.getBaseUrl(activity, ""), ApiUrls.extension);
            // For example, phone 12345678901 and code 1234 give "?phone=12345678901&code=1234",
            // followed directly by whatever getCommonParams returns.
            final String appendix = String.format("?phone=%s&code=%s%s",
                    phone, code, ApiUrls.getCommonParams(activity));
            final String url = prefix + appendix;
            final LoginResponse loginResponse = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
            if (loginResponse.status.success) {
                // This is set on this thread before the success runnable is posted, so the user is
                // already stored when the login page finishes.
                MyApplication.userInfo = loginResponse.userInfo;
                WeShopLoginView.getMainHandler(parent.view).post(new LoginSuccessRunnable(this, loginResponse));
            } else {
                WeShopLoginView.getMainHandler(parent.view).post(new LoginFailureRunnable(this, loginResponse));
            }
        } catch (final Exception e) {
            // Network or parse errors show the network error.
            e.printStackTrace();
            WeShopLoginView.getMainHandler(parent.view).post(() -> Toast.makeText(WeShopLoginView.getActivity(parent.view), R.string.network_error, Toast.LENGTH_SHORT).show());
        }
    }
}
