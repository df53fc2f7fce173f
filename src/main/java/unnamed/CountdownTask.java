package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView view;

    CountdownTask(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return countdown((Integer[]) params);
    }

    /**
     * Returns the send button to the normal state.
     */
    @Override
    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(view).setEnabled(true);
        WeShopLoginView.getSendCodeButton(view).setText(R.string.send_code);
    }

    /**
     * Updates the send button's text.
     */
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;

        // The "#" in the resend text is replaced by the remaining seconds.
        WeShopLoginView.getSendCodeButton(view).setText(
                WeShopLoginView.getActivity(view).getString(R.string.resend_code)
                        .replace("#", String.valueOf(progress[0])));
    }

    /**
     * Restricts user from clicking the send button.
     */
    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(view).setEnabled(false);
    }

    /**
     * Updates the send button periodically.
     *
     * @param params the number of seconds to count down
     * @return nothing
     */
    private Void countdown(Integer... params) {
        // Counts from params[0] down to 0 inclusive. A start of 60 gives 61 updates and about 61
        // seconds before the button is enabled again.
        for (int second = params[0]; second >= 0; second--) {
            publishProgress(new Integer[]{second});

            try {
                // An interrupt only cuts that second's sleep short; the loop continues.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
