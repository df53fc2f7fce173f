/*
 * Closes the menu, then calls ApiClient.follow on a new thread because it talks to the server. The
 * reply's message is shown in an alert back on the UI thread.
 */
package unnamed;

import android.view.View;

/**
 * The menu's Follow: follows the app on the server and shows the server's answer.
 */
final class LikeActionListener implements View.OnClickListener
{
    private ActionItemAdapter adapter;

    LikeActionListener(ActionItemAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        new Thread(new Runnable()
        {
            public void run()
            {
                String message;
                try
                {
                    message = ApiClient.follow(adapter.activity).message;
                }
                catch (Exception e)
                {
                    // Any failure shows the network_error string instead, so the user gets an
                    // alert either way.
                    message = adapter.activity.getString(cn.zhui.client3440073.R.string.network_error);
                }
                // A final copy is needed for the inner Runnable, because message is assigned in
                // two branches.
                final String text = message;
                adapter.activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        ActionDispatcher.showAlertDialog(adapter.activity, text, null);
                    }
                });
            }
        }).start();
    }
}
