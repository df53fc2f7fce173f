/*
 * Pauses the map view that CListMapView returns.
 */
package unnamed;

import cn.zhui.client3440073.view.CListMapView;

public class MapViewPauseHelper {
	
	public MapViewPauseHelper(CListMapView cListMapView) {}
	
	public void pauseMap() {
		// The constructor argument is not stored.
		CListMapView.getMapView().onPause();
	}
}
