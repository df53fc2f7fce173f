/*
 * Reuses the BaseActivity shell. Once its onCreate has built the container, it adds a full-size
 * ChangeUsernameLayout given this activity as both context and owner.
 */
package cn.zhui.client3440073;

import android.os.Bundle;
import android.widget.RelativeLayout;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the logged-in user's name.
 */
public class ChangeUsernameActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        container.addView(new ChangeUsernameLayout(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
