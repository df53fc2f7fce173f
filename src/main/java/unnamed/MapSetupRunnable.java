/*
 * Sets up the map once page data is loaded: zoom 14, the centre, taps and built-in zoom controls.
 * It then builds a marker overlay from the feed items, adds it to the map, passes it the shared
 * overlay item list and refreshes. Last, it inflates the popup view and attaches it to the map.
 * The marker gets bounds set to its intrinsic size before the overlay uses it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable {

	private CListMapView mapView;

	public MapSetupRunnable(CListMapView view) {
		this.mapView = view;
	}

	@Override
	public final void run() {
		// Centres on the first feed item with coordinates, as the overlay skips the others; with
		// none the centre stays. Degrees are scaled by 1e6 into ints, e.g. 39.9 becomes 39900000.
		GeoPoint center = null;
		for (Object item : CListMapView.getPageData(this.mapView).feedItems) {
			MapItem mapItem = ((FeedItem) item).detail.mapItem;
			if (center == null && !mapItem.latitude.equals("") && !mapItem.longitude.equals(""))
				center = new GeoPoint(
						(int) (1000000.0D * Double.parseDouble(mapItem.latitude)),
						(int) (1000000.0D * Double.parseDouble(mapItem.longitude)));
		}
		CListMapView.getMapController(this.mapView).setZoom(14);
		if (center != null)
			CListMapView.getMapController(this.mapView).setCenter(center);
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = this.mapView.getResources().getDrawable(
				R.drawable.map_marker);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		CListMapView.setOverlay(this.mapView, new MapPoiOverlay(this.mapView,
				marker, CListMapView.getPageData(this.mapView).feedItems, CListMapView
						.getMapView()));
		// The overlay must be built before addItem, because its constructor fills the overlay item
		// list passed here.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));

		CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater()
				.inflate(R.layout.map_popup, null));
		// The popup has no anchor point until a marker tap updates its layout.
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(-2, -2, null, 0));
		// The popup starts hidden. A marker tap positions it and shows it.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
