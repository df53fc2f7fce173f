/*
 * Teardown for the map view: it stops the location client when one exists, then destroys the
 * shared map view.
 */
package unnamed;

import cn.zhui.client3440073.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {

	private CListMapView mapView;

	public MapDestroyCallback(CListMapView view) {
		this.mapView = view;
	}

	@Override
	public final void destroy() {
		if (CListMapView.getLocationClient(this.mapView) != null)
			CListMapView.getLocationClient(this.mapView).stop();
		CListMapView.getMapView().destroy();
	}
}
