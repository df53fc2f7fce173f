package unnamed;

import android.view.View;

/**
 * The refresh button of HTML mode: loads the page again.
 */
final class HtmlModeRefreshClickListener implements View.OnClickListener
{
    private HtmlModeSetupTask task;

    HtmlModeRefreshClickListener(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    public void onClick(View view)
    {
        task.host.activity.webView.reload();
    }
}
