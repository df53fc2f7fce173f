package cn.zhui.client3440073;

import android.app.Activity;

/**
 * Placeholder (the content group owns this class): the share screen, started with the extras
 * "ActionItem", "Title" and "ImageURL".
 */
public class ShareActivity extends Activity
{
}
