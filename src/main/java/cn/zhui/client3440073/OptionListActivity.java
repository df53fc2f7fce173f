package cn.zhui.client3440073;

import android.app.Activity;

/**
 * Placeholder of the account group's OptionListActivity (the settings list), which the shop
 * user's info page opens.
 */
public class OptionListActivity extends Activity
{
}
