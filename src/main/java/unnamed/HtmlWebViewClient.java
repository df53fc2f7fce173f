package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The pages of HTML mode load in its WebView; pictures show once a page has finished.
 */
final class HtmlWebViewClient extends WebViewClient
{
    private HtmlModeSetupTask task;

    HtmlWebViewClient(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        view.getSettings().setBlockNetworkImage(false);
        task.host.activity.lastUrl = url;
    }
}
