/*
 * Shows a list's items as markers on a Baidu MapView, with a locate button below the map. init
 * creates the application-wide BMapManager if none exists, builds the map, the my-location overlay
 * and a location client, then starts the first load with reload; show hands the loaded page to
 * MapSetupRunnable. Window visibility, detach and instance-state events are forwarded to resume,
 * pause, destroy, save and restore helpers. The static accessors let those helpers and listeners
 * reach the map, overlays, location state and popup; mapView and popupView are static, so each is
 * one value for the class.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import unnamed.ActionItem;
import unnamed.DestroyCallback;
import unnamed.MapDestroyCallback;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapPoiOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupRunnable;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.NetworkStateListener;
import unnamed.ResumeCallback;
import unnamed.SaveStateCallback;

import java.util.ArrayList;

/**
 * The items of a list as markers on a Baidu map: a tap on a marker shows its title, a second one
 * opens it; the locate button follows the user's location.
 */
public class CListMapView extends ListPageView
{
    /**
     * Static: each init replaces it, and getMapView and getMapController read whichever instance
     * set it last.
     */
    private static MapView mapView;
    private static View popupView;
    /**
     * Final list kept for the view's whole life; helpers fill and read it through getOverlayItems.
     */
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * One LocationData object for the view's whole life, reached through getLocationData.
     */
    private final LocationData locationData = new LocationData();
    /**
     * These three callbacks are made once per view with this view, and the overrides below call
     * them.
     */
    private final ResumeCallback resume = new MapResumeCallback(this);
    private final SaveStateCallback saveState = new MapSaveStateCallback(this);
    private final DestroyCallback destroy = new MapDestroyCallback(this);
    private MapPoiOverlay overlay;
    private MyLocationOverlay locationOverlay;
    private LocationClient locationClient;
    private Button locateButton;
    private boolean locating;

    public CListMapView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        // -1 means no marker is selected yet; setSelectedIndex changes it.
        selectedIndex = -1;
        setId(R.id.map_list);
        // The manager lives on the application object and is built only by the first init that
        // finds it null; later views reuse it.
        if (MyApplication.instance.mapManager == null)
        {
            MyApplication.instance.mapManager = new BMapManager(MyApplication.instance);
            MyApplication.instance.mapManager.init("", new NetworkStateListener());
        }
        mapView = new MapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        locateButton = new Button(activity);
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new MapLocateClickListener(this));
        addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        locationOverlay = new MyLocationOverlay(mapView);
        // The my-location overlay is added in init, before MapSetupRunnable runs on a loaded page.
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        // Fixes come back through MapLocationListener; configureLocation turns on GPS for this
        // same client.
        locationClient.registerLocationListener(new MapLocationListener(this));
        reload(this);
    }

    @Override
    protected void show()
    {
        new MapSetupRunnable(this).run();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // VISIBLE resumes the map through the resume callback; any other value, INVISIBLE or GONE,
        // pauses it.
        if (visibility == VISIBLE)
            resume.refresh();
        else
            new MapViewPauseHelper(this).pauseMap();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The map is released through the destroy callback after the base class has handled the
        // detach.
        destroy.destroy();
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // The base class's state is not returned: the Bundle holds only what the save callback
        // writes.
        super.onSaveInstanceState();
        Bundle state = new Bundle();
        saveState.saveState(state);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // The base class gets EMPTY_STATE because the Parcelable here is the Bundle built in
        // onSaveInstanceState, not a base SavedState; that Bundle goes to the restore helper.
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        new MapViewRestoreHelper(this).restoreMapState((Bundle) state);
    }

    public static MapView getMapView()
    {
        return mapView;
    }

    public static View getPopupView()
    {
        return popupView;
    }

    public static void setPopupView(View view)
    {
        popupView = view;
    }

    public static MapController getMapController(CListMapView view)
    {
        return mapView.getController();
    }

    public static MapPoiOverlay getOverlay(CListMapView view)
    {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, MapPoiOverlay overlay)
    {
        view.overlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view)
    {
        return view.overlayItems;
    }

    public static void setSelectedIndex(CListMapView view, int index)
    {
        view.selectedIndex = index;
    }

    public static View getLocateButton(CListMapView view)
    {
        return view.locateButton;
    }

    public static LocationClient getLocationClient(CListMapView view)
    {
        return view.locationClient;
    }

    public static LocationData getLocationData(CListMapView view)
    {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view)
    {
        return view.locationOverlay;
    }

    public static boolean isLocating(CListMapView view)
    {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating)
    {
        view.locating = locating;
    }

    /** Fixes come by GPS. */
    public static void configureLocation(CListMapView view)
    {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // The option takes effect only once set on the client registered in init.
        view.locationClient.setLocOption(option);
    }
}
