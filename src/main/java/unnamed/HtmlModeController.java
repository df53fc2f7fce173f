package unnamed;

import cn.zhui.client3440073.HtmlModeActivity;

/**
 * Sets up an HtmlModeActivity: its buttons, its WebView and the start page.
 */
public final class HtmlModeController
{
    final HtmlModeActivity activity;

    public HtmlModeController(HtmlModeActivity activity)
    {
        this.activity = activity;
    }

    public void setup()
    {
        new HtmlModeSetupTask(this).run();
    }
}
