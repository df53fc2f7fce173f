/*
 * Takes each location fix and copies its latitude, longitude, radius (as accuracy) and direction
 * into the view's shared location data. It then pushes that data to the overlay, refreshes the map
 * and animates to the point.
 */
package unnamed;

import cn.zhui.client3440073.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener
{
	private CListMapView mapView;
	
	public MapLocationListener(CListMapView view)
	{
		this.mapView = view;
	}
	
	@Override
	public final void onReceiveLocation(BDLocation location)
	{
		// A null fix is ignored, and the last data stays on screen.
		if (location != null ) 
		{
	          CListMapView.getLocationData(mapView).latitude = location.getLatitude();
	          CListMapView.getLocationData(mapView).longitude = location.getLongitude();
	          CListMapView.getLocationData(mapView).accuracy = location.getRadius();
	          CListMapView.getLocationData(mapView).direction = location.getDerect();
	          CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
	          CListMapView.getMapView().refresh();
	          // Degrees become integer microdegrees, so 31.2 becomes 31200000. The cast drops any
	          // fraction beyond six decimals.
	          GeoPoint point = new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(mapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(mapView).longitude));
	          CListMapView.getMapController(mapView).animateTo(point, CListMapView.getHandler(mapView).obtainMessage(1));
	     }
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
		return;
	}
}
