/*
 * Locate button handler; it posts the toggle to the map view's handler instead of running it
 * inline.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	public MapLocateClickListener(CListMapView view) {
		this.mapView = view;
	}

	final CListMapView mapView;

	@Override
	public final void onClick(View view) {
		CListMapView.getHandler(this.mapView).post(new MapLocateRunnable(this));
	}
}
