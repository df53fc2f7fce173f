/*
 * Restores the state of the map view that CListMapView returns from a saved instance bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3440073.view.CListMapView;

public class MapViewRestoreHelper {
	
	public MapViewRestoreHelper(CListMapView cListMapView) {}
	
	public void restoreMapState(Bundle savedInstanceState) {
		// The bundle is passed through unchanged.
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
