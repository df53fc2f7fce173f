package unnamed;

/**
 * Shows the progress dialog while a reload link loads the content.
 */
public final class ProgressShowRunnable implements Runnable
{
    private ContentWebViewClient client;

    public ProgressShowRunnable(ContentWebViewClient client)
    {
        this.client = client;
    }

    public void run()
    {
        client.view.progressDialog.show();
    }
}
