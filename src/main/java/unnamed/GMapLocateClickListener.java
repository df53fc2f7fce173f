/*
 * Handles the map view's my-location button by posting a MyLocationToggleTask, which gets this
 * listener, to the view's handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListGMapView;

//我的位置按钮  
public final class GMapLocateClickListener implements android.view.View.OnClickListener  
{
	final CListGMapView mapView;

  public GMapLocateClickListener(CListGMapView mapview)
  {
    super();
    mapView = mapview;
  }

  public final void onClick(View view)
  {
	  mapView.handler.post(new MyLocationToggleTask(this));
	  return;
  }
}
