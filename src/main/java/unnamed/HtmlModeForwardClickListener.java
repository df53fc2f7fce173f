/*
 * Moves the HTML mode WebView one step forward in its history when the forward button is tapped.
 */
package unnamed;

import android.view.View;

/**
 * The forward button of HTML mode.
 */
final class HtmlModeForwardClickListener implements View.OnClickListener
{
    private HtmlModeSetupTask task;

    HtmlModeForwardClickListener(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    public void onClick(View view)
    {
        task.host.activity.webView.goForward();
    }
}
