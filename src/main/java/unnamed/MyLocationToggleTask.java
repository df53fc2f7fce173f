/*
 * Toggles the map's my-location layer. Turning it off clears the layer, compass and flag and shows
 * the off button. Turning it on sets them the other way, then opens the system location settings
 * if location service is off. Otherwise it centers on the last fix when one exists.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

//切换实时位置
final class MyLocationToggleTask implements Runnable
{
  /**
   * Gives access to the map view whose state is toggled.
   */
  private GMapLocateClickListener owner;

  MyLocationToggleTask(GMapLocateClickListener listener)
  {
    super();
    owner=listener;
  }

  public final void run()
  {
    // The map view's flag, not the map itself, decides the current state, so the two must be kept
    // in step.
    if (CListGMapView.isLocationEnabled(owner.mapView))
    {
    	CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
    	CListGMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.locate_off);
    	CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
    	CListGMapView.setLocationEnabled(owner.mapView, false);
      return;
    }
    else
    {
    	CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
    	CListGMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.locate_on);
    	CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
    	CListGMapView.setLocationEnabled(owner.mapView, true);
      // With location service off the user is sent to the settings screen and the camera is not
      // moved.
      if (!CListGMapView.isLocationServiceOn(owner.mapView))
      {
    	  Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    	  owner.mapView.startActivity(intent);
        return;
      }
      else
      {
        if ((CListGMapView.getLocationClient(owner.mapView) != null) && (CListGMapView.getLocationClient(owner.mapView).isConnected())
            && (CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null))
        {
        	// Centers on the last known fix at zoom 14 only when a client exists, is connected and
        	// has a fix. Otherwise turning on leaves the camera where it is.
        	CListGMapView.getMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()), 14.0F));
          return;
        }
        else
        {
          return;
        }
      }
    }
  }
}
