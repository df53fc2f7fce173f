package unnamed;

import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundDetailView;

/**
 * Copies a nearby shop's fields into WeShopAroundDetailView's widgets and activity title. It is a
 * Runnable so that it can run on the UI thread after the shop is set, and it does nothing while
 * getShop returns null.
 */
public final class DetailInfoUpdater implements Runnable {
    private WeShopAroundDetailView detailView;

    public DetailInfoUpdater(WeShopAroundDetailView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        // Every field below is tested with equals(""), so each one must be non-null by the time
        // this runs.
        if (WeShopAroundDetailView.getShop(detailView) != null) {
            // A named shop fills the name widget and the activity subtitle; an empty name sets the
            // activity title to a default string instead.
            if (!WeShopAroundDetailView.getShop(detailView).name.equals("")) {
                WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShop(detailView).name);
                WeShopAroundDetailView.getActivity(detailView).setSubtitle(WeShopAroundDetailView.getShop(detailView).name);
            } else {
                WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.weshop_detail_livedetail_default_name);
            }
            // The image is requested at 70 by 70; an empty URL leaves the image view as it is.
            if (!WeShopAroundDetailView.getShop(detailView).imageUrl.equals("")) {
                WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView),
                        WeShopAroundDetailView.getShop(detailView).imageUrl, WeShopAroundDetailView.getImageView(detailView), 70, 70, "", 0);
            }
            // The hours always get a fixed label prefix. When the hours are empty, a fixed
            // placeholder follows the label.
            if (!WeShopAroundDetailView.getShop(detailView).businessHours.equals("")) {
                WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: " + WeShopAroundDetailView.getShop(detailView).businessHours);
            } else {
                WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: 暂无");
            }
            // Empty address, description, detail URL and tag leave their widgets unchanged, while
            // an empty phone shows a default string.
            if (!WeShopAroundDetailView.getShop(detailView).address.equals("")) {
                WeShopAroundDetailView.getAddressView(detailView).setText(WeShopAroundDetailView.getShop(detailView).address);
            }
            if (!WeShopAroundDetailView.getShop(detailView).description.equals("")) {
                WeShopAroundDetailView.getDescriptionView(detailView).setText(WeShopAroundDetailView.getShop(detailView).description);
            }
            if (!WeShopAroundDetailView.getShop(detailView).phone.equals("")) {
                WeShopAroundDetailView.getPhoneView(detailView).setText(WeShopAroundDetailView.getShop(detailView).phone);
            } else {
                WeShopAroundDetailView.getPhoneView(detailView).setText(R.string.weshop_detail_tel_default);
            }
            if (!WeShopAroundDetailView.getShop(detailView).detailUrl.equals("")) {
                WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getShop(detailView).detailUrl);
            }
            if (!WeShopAroundDetailView.getShop(detailView).tag.equals("")) {
                WeShopAroundDetailView.getTagView(detailView).setText(WeShopAroundDetailView.getShop(detailView).tag);
            }
            // A discount of 1 shows a marker on a red background. Any other value makes the widget
            // INVISIBLE, so it still holds its layout space.
            switch (WeShopAroundDetailView.getShop(detailView).discount) {
                case 1:
                    WeShopAroundDetailView.getDiscountView(detailView).setText("折");
                    WeShopAroundDetailView.getDiscountView(detailView).setBackgroundColor(detailView.getResources().getColor(R.color.red));
                    return;
                default:
                    WeShopAroundDetailView.getDiscountView(detailView).setVisibility(View.INVISIBLE);
                    return;
            }
        }
    }
}
