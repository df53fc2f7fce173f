/*
 * Opens the dialer for a nearby shop's phone number when the user taps its dial control.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3440073.view.WeShopAroundDetailView;

public final class AroundShopDialClickListener implements View.OnClickListener {
    private WeShopAroundDetailView detailView;
    private ShopItem shop;

    public AroundShopDialClickListener(WeShopAroundDetailView view, ShopItem shop) {
        detailView = view;
        this.shop = shop;
    }

    @Override
    public final void onClick(View view) {
        // An empty number does nothing. ACTION_DIAL only fills in the number and does not place
        // the call.
        if (!shop.phone.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.phone));
            // NEW_TASK lets the dialer start from the activity that WeShopAroundDetailView
            // returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
        }
    }
}
