/*
 * Inflates the map card header and registers its views with MapCardActivity, then asks the
 * activity to refresh.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.MapCardActivity;
import cn.zhui.client3440073.R;

public final class MapCardHeaderLayout extends LinearLayout {
	
	public MapCardHeaderLayout(final MapCardActivity activity, Context context){
		super(context);
		inflate(context, R.layout.layout_mapcard_header, this);
        // Each view is handed to the activity through a static setter instead of being kept in
        // this layout.
        MapCardActivity.setMapImage(activity, (ImageView)findViewById(R.id.map));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.title));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.address));
        MapCardActivity.setDistanceView(activity, (TextView)findViewById(R.id.distance));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.phone));
        MapCardActivity.setCardLayout(activity, (RelativeLayout)findViewById(R.id.card));
        // Refresh is called only after all six views are registered.
        MapCardActivity.refresh(activity);
	}
}
