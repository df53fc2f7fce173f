/*
 * Builds a Google map screen from the ActionItem in the starting intent: the item's title becomes
 * the activity title, a MapView fills the content and a locate button sits over the map's
 * bottom-right corner. A location client is created and connected in onCreate.
 * GMapLocateClickListener reaches the map, the button, the client and the locationEnabled flag
 * through the static accessors below. isLocationServiceOn lets a caller check that at least one of
 * the GPS and network providers is on.
 */
package cn.zhui.client3440073.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.zhui.client3440073.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.ActionItem;
import unnamed.GMapLocateClickListener;

/**
 * A Google map screen whose button shows the user's location on the map and centres on it.
 */
public class CListGMapView extends Activity
{
    public Handler handler = new Handler();
    private GoogleMap map;
    private Button locationButton;
    private LocationClient locationClient;
    private boolean locationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The item may be missing from the intent; the activity then keeps its default title.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null)
            setTitle(item.title);
        MapView mapView = new MapView(this);
        map = mapView.getMap();
        locationClient = new LocationClient(this);
        // The client's connection starts here, in onCreate, before the locate button can be
        // pressed.
        locationClient.connect();
        locationButton = new Button(this);
        // The button starts with the off picture, matching locationEnabled, which starts false.
        locationButton.setBackgroundResource(R.drawable.locate_off);
        locationButton.setOnClickListener(new GMapLocateClickListener(this));
        // The button is added to the MapView itself, a FrameLayout, so the gravity places it over
        // the map rather than beside it.
        mapView.addView(locationButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        setContentView(mapView);
    }

    public static GoogleMap getMap(CListGMapView view)
    {
        return view.map;
    }

    public static View getLocationButton(CListGMapView view)
    {
        return view.locationButton;
    }

    public static LocationClient getLocationClient(CListGMapView view)
    {
        return view.locationClient;
    }

    /**
     * Shared with the click listener, which reads it here and changes it through
     * setLocationEnabled.
     */
    public static boolean isLocationEnabled(CListGMapView view)
    {
        return view.locationEnabled;
    }

    public static void setLocationEnabled(CListGMapView view, boolean enabled)
    {
        view.locationEnabled = enabled;
    }

    /** Whether the phone may tell its location, by GPS or the network. */
    public static boolean isLocationServiceOn(Context context)
    {
        // True if either provider is enabled; false only when both GPS and network location are
        // off.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
