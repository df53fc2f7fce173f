package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3440073.R;

/**
 * The logout row of the options screen: asks first, then logs out.
 */
final class LogoutHolder implements View.OnClickListener
{
    final OptionListLayout parent;

    LogoutHolder(OptionListLayout parent)
    {
        this.parent = parent;
    }

    public final void onClick(View view)
    {
        new AlertDialog.Builder(parent.activity).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.confirm, new LogoutClickListener(this))
                .setNegativeButton(R.string.alert_cancel_btn, null).show();
    }
}
