package unnamed;

/**
 * Shows the title of the page the embedded browser has loaded as the screen's title.
 */
public final class PageFinishedRunnable implements Runnable
{
    private InnerWebViewClient client;

    public PageFinishedRunnable(InnerWebViewClient client)
    {
        this.client = client;
    }

    public void run()
    {
        if (!client.webView.OrgTitle.equals(""))
            client.webView.context.setTitle(client.webView.OrgTitle);
    }
}
