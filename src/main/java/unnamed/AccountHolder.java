/*
 * Handles taps on the account row of the options screen with a dialog naming the logged-in user
 * and offering account management.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client3440073.R;

/**
 * The account row of the options screen: tells who is logged in and offers account management.
 */
final class AccountHolder implements View.OnClickListener
{
    final OptionListLayout parent;

    AccountHolder(OptionListLayout parent)
    {
        this.parent = parent;
    }

    public final void onClick(View view)
    {
        // Reads "username" from the private "login" preferences, or an empty string when none is
        // stored.
        String name = parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        new AlertDialog.Builder(parent.activity).setTitle(R.string.accountmanage)
                .setMessage(parent.activity.getString(R.string.logged_in_as, name))
                .setPositiveButton(R.string.accountmanage, new ManageAccountClickListener(this))
                .setNegativeButton(R.string.alert_cancel_btn, null).show();
    }
}
