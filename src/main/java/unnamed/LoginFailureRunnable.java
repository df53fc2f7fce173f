/*
 * Shows a failed login response's status message as a short toast. The login request posts it to
 * the main thread, and it reaches the activity through that request's click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.view.WeShopLoginView;

/**
 * Notifies the login failure message.
 */
final class LoginFailureRunnable implements Runnable {
    private LoginRequestRunnable parent;
    private LoginResponse response;

    LoginFailureRunnable(LoginRequestRunnable loginRequestRunnable, LoginResponse response) {
        this.parent = loginRequestRunnable;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), response.status.message, Toast.LENGTH_SHORT).show();
    }
}
