/*
 * Supplies area rows to a list, and each row shows one area's name from the list passed in.
 * getView reuses a recycled row when its tag holds an AroundAreaViewHolder; otherwise it inflates
 * a new row and tags it with a holder, so the name view is looked up only once per row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundAreaAdapter extends BaseAdapter {
    private WeShopAroundView aroundView;
    /**
     * The constructor replaces this with the caller's own list, so later changes to that list show
     * after the adapter is notified.
     */
    private ArrayList areas = new ArrayList();
    private LayoutInflater inflater;
    
    
    public AroundAreaAdapter(WeShopAroundView aroundview, BaseActivity activity, ArrayList areas) {
        this.aroundView = aroundview;
        this.areas = areas;
        this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount() {
        return this.areas.size();
    }
    
    public final Object getItem(int position) {
        return this.areas.get(position);
    }
    
    public final long getItemId(int position) {
        // The position serves as the id.
        return position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        AroundAreaViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof AroundAreaViewHolder)) {
            holder = (AroundAreaViewHolder)convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.item_around_area, null);
            holder = new AroundAreaViewHolder(this.aroundView);
            holder.nameText = (TextView)convertView.findViewById(R.id.around_area_name);
            convertView.setTag(holder);
        }
        AreaItem areaItem = (AreaItem)this.areas.get(position);
        // A null item leaves the recycled row's earlier text in place.
        if (areaItem != null)
            holder.nameText.setText(areaItem.name);
        return convertView;
    }
}
