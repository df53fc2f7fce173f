/*
 * Rebuilds the personal center inside a given LinearLayout each time show is called. It clears the
 * layout, fills the profile header from the HomePageData, then inflates one row per entry in data
 * order. Each view is looked up once and stored in a holder object that is used only while
 * filling. Taps on the profile info, the edit icon and each entry row go to click listeners that
 * get this presenter and read its activity and centerView. Every image loads through the
 * activity's image loader at 64 by 64.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopPersonalCenterView;

import java.util.Collections;

/**
 * Fills the personal center through its holders: the profile header, then a row for each entry.
 * A tap opens the profile's or the entry's action and has the center refreshed when the user comes back.
 */
public final class PersonalCenterPresenter
{
    final BaseActivity activity;
    final WeShopPersonalCenterView centerView;

    public PersonalCenterPresenter(BaseActivity activity, WeShopPersonalCenterView centerView)
    {
        this.activity = activity;
        this.centerView = centerView;
    }

    public void show(LinearLayout layout, HomePageData data)
    {
        // Clearing first lets show be called again without stacking a second header and duplicate
        // rows.
        layout.removeAllViews();
        View header = LayoutInflater.from(activity).inflate(R.layout.personal_center_header, layout, false);
        PersonalCenterProfileHolder profile = new PersonalCenterProfileHolder(centerView);
        profile.vipImage = (LayoutImageView) header.findViewById(R.id.center_vip);
        profile.avatar = (RoundImageView) header.findViewById(R.id.center_avatar);
        profile.nameText = (TextView) header.findViewById(R.id.center_name);
        profile.levelText = (TextView) header.findViewById(R.id.center_level);
        profile.divider = header.findViewById(R.id.center_divider);
        profile.emailText = (TextView) header.findViewById(R.id.center_email);
        profile.phoneText = (TextView) header.findViewById(R.id.center_phone);
        profile.editIcon = (ImageView) header.findViewById(R.id.center_edit);
        profile.infoLayout = (LinearLayout) header.findViewById(R.id.center_info);
        profile.nameText.setText(data.userName);
        profile.levelText.setText(data.level);
        profile.emailText.setText(data.email);
        profile.phoneText.setText(data.phone);
        loadImage(profile.avatar, data.avatar);
        // An empty vipImage leaves the VIP view as inflated; otherwise it gets a one-item list.
        if (!data.vipImage.equals(""))
            profile.vipImage.setImageResource(activity, Collections.singletonList(data.vipImage));
        // The info area and the edit icon both open the same profile item, each through its own
        // listener instance.
        profile.infoLayout.setOnClickListener(new PersonalCenterProfileClickListener(this, data.profile));
        profile.editIcon.setOnClickListener(new PersonalCenterProfileClickListener(this, data.profile));
        layout.addView(header);
        for (ListItem entry : data.entries)
        {
            View row = LayoutInflater.from(activity).inflate(R.layout.personal_center_item, layout, false);
            PersonalCenterEntryHolder holder = new PersonalCenterEntryHolder(centerView);
            // The inflated root is itself the header layout, so the row layout's root must be a
            // LinearLayout or this cast throws.
            holder.headerLayout = (LinearLayout) row;
            holder.itemLayout = (LinearLayout) row.findViewById(R.id.center_entry_item);
            holder.iconImage = (ImageView) row.findViewById(R.id.center_entry_icon);
            holder.titleText = (TextView) row.findViewById(R.id.center_entry_title);
            holder.subtitleText = (TextView) row.findViewById(R.id.center_entry_subtitle);
            holder.arrowImage = (ImageView) row.findViewById(R.id.center_entry_arrow);
            holder.countText = (TextView) row.findViewById(R.id.center_entry_count);
            holder.badgeText = (TextView) row.findViewById(R.id.center_entry_badge);
            // Only an entry's first image is shown; an entry with no images passes an empty url.
            loadImage(holder.iconImage, entry.images.isEmpty() ? "" : entry.images.get(0));
            // The row title comes from the entry's action, not from the entry itself.
            holder.titleText.setText(entry.action.title);
            holder.subtitleText.setText(entry.subtitle);
            holder.countText.setText(entry.count);
            holder.badgeText.setText(entry.badge);
            // Each row gets its own listener bound to its entry, so a tap opens that entry's
            // action.
            holder.itemLayout.setOnClickListener(new PersonalCenterEntryClickListener(this, entry));
            layout.addView(row);
        }
    }

    /** Shows the picture at url in the view, 64 x 64; "" shows none. */
    private void loadImage(ImageView view, String url)
    {
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, 64, 64), view, 64, 64, null, 0);
    }
}
