package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3440073.R;

/**
 * Tells that a web page of a content page or of the embedded browser failed to load.
 */
public final class ReceivedErrorRunnable implements Runnable
{
    private Context context;
    private String description;

    public ReceivedErrorRunnable(ContentWebViewClient client, String description)
    {
        this.context = client.view.context;
        this.description = description;
    }

    public ReceivedErrorRunnable(InnerWebViewClient client, String description)
    {
        this.context = client.webView.context;
        this.description = description;
    }

    public void run()
    {
        Toast.makeText(context, context.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
