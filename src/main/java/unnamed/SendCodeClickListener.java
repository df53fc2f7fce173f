package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public SendCodeClickListener(WeShopLoginView view) {
        this.view = view;
    }

    /**
     * 1. Validate phone number input.<br>
     * 2. Send request to server in order to send the given phone a verification code.<br>
     * 3. Restrict the send button with countdown task.
     */
    @Override
    public final void onClick(View view) {
        if (WeShopLoginView.getPhoneEditText(this.view).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.info_null_phone, Toast.LENGTH_LONG).show();
        } else if (WeShopLoginView.getPhoneEditText(this.view).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.info_invalid_phone, Toast.LENGTH_LONG).show();
        } else {
            // sends request through non-GUI thread
            new Thread(new SendCodeRequestRunnable(this)).start();

            // restricts the button for 60 seconds
            final int secondsPerSend = 60;
            // The countdown starts at once, whatever the request's outcome, so a failed send also
            // locks the button.
            new CountdownTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{secondsPerSend});
        }
    }
}
