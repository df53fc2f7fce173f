/*
 * Starts a phone login on click: it hides the keyboard tied to the code field's window, then runs
 * the login request on a new thread. The view field is read by that request and by its result
 * runnables.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public PhoneLoginClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // hide soft keyboard
        WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeEditText(this.view).getWindowToken(), 0);

        // sends request through non-GUI thread
        new Thread(new LoginRequestRunnable(this)).start();
    }
}
