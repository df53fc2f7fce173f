/*
 * Reuses the BaseActivity shell. Once the shell's onCreate has built the container, it adds a
 * full-size ChangePasswordLayout given this activity as both context and owner. The static
 * getHandler hands out the Handler that the shell made on the main thread.
 */
package cn.zhui.client3440073;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import unnamed.ChangePasswordLayout;

/**
 * Changes the logged-in user's password.
 */
public class ChangePasswordActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        container.addView(new ChangePasswordLayout(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public static Handler getHandler(ChangePasswordActivity activity)
    {
        return activity.handler;
    }
}
