package cn.zhui.client3440073;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import unnamed.LoginLayout;

/**
 * Logs in with user name and password; closes with RESULT_OK once logged in.
 */
public class LoginActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        container.addView(new LoginLayout(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public static Handler getHandler(LoginActivity activity)
    {
        return activity.handler;
    }
}
