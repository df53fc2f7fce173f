/*
 * Builds the options screen as a vertical stack of full-width buttons, each wired to the holder
 * that handles its row, and sets the screen's header title.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;

/**
 * The rows of the options screen: account, update check, local settings and logout.
 */
public final class OptionListLayout extends LinearLayout
{
    final OptionListActivity activity;

    public OptionListLayout(OptionListActivity activity, boolean hideAccount)
    {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // The account row is left out when hideAccount is set, and the list then starts with the
        // update check.
        if (!hideAccount)
            addRow(R.string.accountmanage, new AccountHolder(this));
        addRow(R.string.list_more_upgrade, new UpdateHolder(this));
        addRow(R.string.local_settings, new OpenSettingsClickListener(new SettingsHolder(activity)));
        addRow(R.string.logout, new LogoutHolder(this));
        activity.setHeader(activity.getString(R.string.options), null);
    }

    private void addRow(int text, View.OnClickListener listener)
    {
        // Each row is a plain Button that spans the full width and is as tall as its text.
        Button row = new Button(getContext());
        row.setText(text);
        row.setOnClickListener(listener);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
