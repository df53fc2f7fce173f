/*
 * Builds the rows of the nearby-shop list from the shop list passed in. buildView reuses a
 * recycled row when its tag holds an AroundShopViewHolder; otherwise it inflates one and caches
 * its five views in a new holder. Each row then gets the shop's logo, name, business hours and
 * distance, plus a badge for tag type 1. The adapter holds the same list object it is given, so
 * items appended to that list show after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.RoundImageView;
import cn.zhui.client3440073.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {
    private BaseActivity activity;
    private WeShopAroundView aroundView;
    private LayoutInflater inflater;
    private ArrayList shops;
    
    
    AroundShopAdapter(WeShopAroundView aroundview, BaseActivity activity, ListConfig listConfig, ArrayList shops, ListView listView) {
        super(activity, listConfig, shops);
        // The list passed in overwrites this value three lines below.
        this.shops = new ArrayList();
        this.aroundView = aroundview;
        this.activity = activity;
        this.shops = shops;
        this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }
    
    public final int getCount() {
        return this.shops.size();
    }
    
    public final Object getItem(int position) {
        return this.shops.get(position);
    }
    
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    protected final View buildView(int position, View convertView, ViewGroup parent) {
        AroundShopViewHolder itemHolder = null;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof AroundShopViewHolder)) {
            itemHolder = (AroundShopViewHolder)convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.item_around_shop, null);
            itemHolder = new AroundShopViewHolder(this.aroundView);
            itemHolder.thumbImage = (RoundImageView)convertView.findViewById(R.id.around_shop_logo);
            itemHolder.badgeText = (TextView)convertView.findViewById(R.id.around_shop_badge);
            itemHolder.nameText = (TextView)convertView.findViewById(R.id.around_shop_name);
            itemHolder.hoursText = (TextView)convertView.findViewById(R.id.around_shop_hours);
            itemHolder.distanceText = (TextView)convertView.findViewById(R.id.around_shop_distance);
            convertView.setTag(itemHolder);
        }
        ShopItem shopItem = (ShopItem)this.shops.get(position);
        if (shopItem != null) {
            // With no logo URL the image is not touched, so a recycled row keeps its previous
            // logo. The request asks for 70 by 70.
            if (!shopItem.logoUrl.equals("")) {
                this.activity.imageLoader.loadImage(this.activity, shopItem.logoUrl, itemHolder.thumbImage, 70, 70, "", 0);
            }
            // Empty values are set explicitly so recycled rows do not keep another shop's text.
            if (!shopItem.name.equals(""))
                itemHolder.nameText.setText(shopItem.name);
            else
                itemHolder.nameText.setText("");
            // Hours get a fixed label prefix, and a fixed placeholder when the shop gives none.
            if (!shopItem.businessHours.equals(""))
                itemHolder.hoursText.setText("营业时间: " + shopItem.businessHours);
            else
                itemHolder.hoursText.setText("营业时间: 暂无");
            if (!shopItem.distance.equals(""))
                itemHolder.distanceText.setText(shopItem.distance);
            else
                itemHolder.distanceText.setText("");
            // Only tag type 1 shows the badge, with fixed text on a red background. For every
            // other type the badge is set to INVISIBLE, which keeps its space in the layout.
            switch (shopItem.tagType) {
                case 1:
                    itemHolder.badgeText.setText("折");
                    itemHolder.badgeText.setVisibility(View.VISIBLE);
                    itemHolder.badgeText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.red));
                    break;
                default:
                    itemHolder.badgeText.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
