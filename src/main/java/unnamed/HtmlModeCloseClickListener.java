package unnamed;

import android.view.View;

/**
 * The stop button of HTML mode: the page stops loading.
 */
final class HtmlModeCloseClickListener implements View.OnClickListener
{
    final HtmlModeSetupTask task;

    HtmlModeCloseClickListener(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    public void onClick(View view)
    {
        task.owner.activity.webView.stopLoading();
    }
}
