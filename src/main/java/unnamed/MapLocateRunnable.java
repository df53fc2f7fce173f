/*
 * Toggles location tracking on the map view. Turning it on starts the location client if needed,
 * applies the view's location settings, requests a fix, enables the compass and shows the "on"
 * button. Turning it off stops a started client, disables the compass and shows the "off" button.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListMapView;

final class MapLocateRunnable implements Runnable {

	private MapLocateClickListener parent;

	MapLocateRunnable(MapLocateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// The flag flips first, so the branch below follows the new state.
		CListMapView.setLocating(this.parent.mapView, !CListMapView.isLocating(this.parent.mapView));
		if (CListMapView.isLocating(this.parent.mapView)) {
			if (!CListMapView.getLocationClient(this.parent.mapView).isStarted()) {
				CListMapView.getLocationClient(this.parent.mapView).start();
			}
			CListMapView.configureLocation(this.parent.mapView);
			CListMapView.getLocationClient(this.parent.mapView).requestLocation();
			CListMapView.getLocationOverlay(this.parent.mapView).enableCompass();
			CListMapView.getLocateButton(this.parent.mapView).setBackgroundResource(
					R.drawable.locate_on);
		} else {
			if (CListMapView.getLocationClient(this.parent.mapView).isStarted())
				CListMapView.getLocationClient(this.parent.mapView).stop();
			CListMapView.getLocationOverlay(this.parent.mapView).disableCompass();
			CListMapView.getLocateButton(this.parent.mapView).setBackgroundResource(
					R.drawable.locate_off);
		}
	}
}
