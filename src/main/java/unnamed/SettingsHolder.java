package unnamed;

import cn.zhui.client3440073.OptionListActivity;

/**
 * The local-settings row of the options screen: the screen it opens settings from.
 */
final class SettingsHolder
{
    final OptionListActivity activity;

    SettingsHolder(OptionListActivity activity)
    {
        this.activity = activity;
    }
}
