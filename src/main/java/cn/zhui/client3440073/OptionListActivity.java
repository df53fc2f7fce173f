package cn.zhui.client3440073;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;

import unnamed.LoadingDialog;
import unnamed.OptionListLayout;

/**
 * The options screen: account, update check, local settings and logout. "HideAccount" hides the
 * account row; after a logout it closes with result 10099 and "isFromUserInfo".
 */
public class OptionListActivity extends BaseActivity
{
    /** Whether the user's info page opened this screen. */
    public boolean fromUserInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        progressDialog = LoadingDialog.create(this);
        container.addView(new OptionListLayout(this, getIntent().getBooleanExtra("HideAccount", false)),
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity activity)
    {
        return activity.progressDialog;
    }
}
