/*
 * Runs on the main thread after a successful login. It shows the server's status message as a
 * toast, then finishes the activity hosting the login view, which it reaches through the request
 * runnable's click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.view.WeShopLoginView;

/**
 * Notifies the login success and quits the login page.
 */
final class LoginSuccessRunnable implements Runnable {
    private LoginRequestRunnable parent;
    private LoginResponse response;

    LoginSuccessRunnable(LoginRequestRunnable loginRequestRunnable, LoginResponse response) {
        this.parent = loginRequestRunnable;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), response.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(parent.parent.view).finish();
    }
}
