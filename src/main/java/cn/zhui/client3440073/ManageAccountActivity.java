package cn.zhui.client3440073;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import unnamed.ManageAccountLayout;

/**
 * Account management: change user name or password, add an account, the profile.
 */
public class ManageAccountActivity extends BaseActivity
{
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        container.addView(new ManageAccountLayout(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
