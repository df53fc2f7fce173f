package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopPersonalCenterView;

/**
 * Fills the personal center: the profile, then a row for each entry. A tap opens the profile's or
 * the entry's action and has the center refreshed when the user comes back.
 */
public final class PersonalCenterPresenter
{
    final Context activity;
    final WeShopPersonalCenterView centerView;

    public PersonalCenterPresenter(Context activity, WeShopPersonalCenterView centerView)
    {
        this.activity = activity;
        this.centerView = centerView;
    }

    public void show(LinearLayout layout, HomePageData data)
    {
        layout.removeAllViews();
        TextView profile = new TextView(activity);
        profile.setText(data.userName + "  " + data.level + "\n" + data.email + "\n" + data.phone);
        profile.setOnClickListener(new PersonalCenterEntryClickListenerB(this, data.profile));
        layout.addView(profile);
        for (ListItem entry : data.entries)
        {
            TextView row = new TextView(activity);
            row.setText(entry.action.title);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new PersonalCenterEntryClickListener(this, entry));
            layout.addView(row);
        }
    }
}
