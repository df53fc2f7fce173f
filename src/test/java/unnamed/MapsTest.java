/*
 * Tests the map screens, the map card and the shake screen, each driven through ActionDispatcher
 * into a fresh activity's container. The shadow location manager controls whether location is
 * enabled and what the last known fix is. `fix` and `background` let tests move the user and read
 * which drawable a button shows. The tests tap markers, press locate buttons, send accelerometer
 * events and change connectivity, then assert centres, popups, started intents, dialogs and
 * toasts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CoreTest.item;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MapCardActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.CListGMapView;
import cn.zhui.client3440073.view.CListMapView;
import cn.zhui.client3440073.view.CShakeView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntConsumer;

/**
 * The maps, the map card and the shake screen.
 */
public class MapsTest extends AppTestBase
{
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity,
     * container and location shadow.
     */
    BaseActivity activity = ListsTest.screen();
    LayoutRelative container = activity.findViewById(R.id.container);
    ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE));

    /**
     * Sets the GPS provider's last known location, which the locate buttons centre on.
     */
    void fix(double latitude, double longitude)
    {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    int background(View view)
    {
        // Returns the resource id the view's background drawable was built from, so it can be
        // compared with locate_on and locate_off.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void mapShowsMarkersPopupsOpensActionsAndFollowsTheUser()
    {
        ActionDispatcher.dispatch(activity, item(ListScreens.MAP, "ListID=places"), container);
        CListMapView view = (CListMapView) container.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(view) != null);
        MapView map = CListMapView.getMapView();
        // GeoPoint takes micro-degrees: 31.2304 degrees becomes 31230400, as the fix of 31.25 and
        // 121.5 later becomes 31250000 and 121500000.
        assertEquals(new GeoPoint(31230400, 121473700), map.getMapCenter());
        assertEquals(2, CListMapView.getOverlay(view).getAllItem().size());
        GeoPoint market = new GeoPoint(31240000, 121480000);
        // The first tap on a marker opens its popup. A second tap on the same marker opens its
        // action, and a tap away from every marker returns false and hides the popup.
        CListMapView.getOverlay(view).onTap(market, map);
        View popup = CListMapView.getPopupView();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Rice market", ((TextView) popup.findViewById(R.id.news_title)).getText().toString());
        CListMapView.getOverlay(view).onTap(market, map);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("News", ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).title);
        // Tapping the other marker twice starts MapCardActivity with that place's MapItem, rather
        // than an action screen.
        CListMapView.getOverlay(view).onTap(new GeoPoint(31230400, 121473700), map);
        CListMapView.getOverlay(view).onTap(new GeoPoint(31230400, 121473700), map);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("021-5550101", ((MapItem) card.getSerializableExtra("mapitem")).phone);
        assertFalse(CListMapView.getOverlay(view).onTap(new GeoPoint(0, 0), map));
        assertEquals(View.GONE, popup.getVisibility());

        fix(31.25, 121.5);
        View locate = CListMapView.getLocateButton(view);
        locate.performClick();
        // Pressing locate turns locating on: the button shows locate_on, the map centres on the
        // fix and the compass is on. Pressing it again turns locating off and stops the location
        // client.
        waitFor(() -> CListMapView.isLocating(view));
        assertEquals(R.drawable.locate_on, background(locate));
        assertEquals(new GeoPoint(31250000, 121500000), map.getMapCenter());
        assertTrue(CListMapView.getLocationOverlay(view).compass);
        locate.performClick();
        waitFor(() -> !CListMapView.isLocating(view));
        assertEquals(R.drawable.locate_off, background(locate));
        assertFalse(CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void mapCentresOnTheFirstItemWithCoordinates()
    {
        // The page holds one item without coordinates and one with them. The map centres on the
        // second, and the overlay holds only 1 marker, so items without coordinates get no marker.
        server.route("/list/Page", request -> ApiServer.reply(true, "").put("feedItems",
                new JSONArray("[{title: 'Online shop'}, {detail: {mapItem: {latitude: '31.24', longitude: '121.48'}}}]")));
        ActionDispatcher.dispatch(activity, item(ListScreens.MAP, ""), container);
        CListMapView view = (CListMapView) container.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(view) != null);
        assertEquals(new GeoPoint(31240000, 121480000), CListMapView.getMapView().getMapCenter());
        assertEquals(1, CListMapView.getOverlay(view).getAllItem().size());
    }

    @Test
    public void googleMapOpensLocationSettingsWhenOffElseCentresOnTheFix()
    {
        ActionDispatcher.dispatch(activity, item(ListScreens.GOOGLE_MAP, ""), container);
        // The Google map opens as a separate activity, built here from the intent the dispatch
        // started.
        CListGMapView screen = Robolectric.buildActivity(CListGMapView.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        GoogleMap map = CListGMapView.getMap(screen);
        View button = CListGMapView.getLocationButton(screen);
        // With location off, pressing the button still turns my-location on and opens the system
        // location settings. The next press turns it off, with locate_off and no compass.
        location.setLocationEnabled(false);
        button.performClick();
        waitFor(() -> map.isMyLocationEnabled());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        button.performClick();
        waitFor(() -> !map.isMyLocationEnabled());
        assertEquals(R.drawable.locate_off, background(button));
        assertFalse(map.getUiSettings().isCompassEnabled());

        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        button.performClick();
        waitFor(() -> map.isMyLocationEnabled());
        // Location is enabled but no fix is known, so the camera is not moved and the zoom stays
        // at 0.
        assertEquals(0f, map.getZoom(), 0);
        button.performClick();
        waitFor(() -> !map.isMyLocationEnabled());
        fix(39.9, 116.4);
        button.performClick();
        waitFor(() -> map.isMyLocationEnabled());
        // Once a fix exists, the camera targets it at zoom 14 and the button shows locate_on with
        // the compass enabled.
        assertEquals(39.9, map.getTarget().latitude, 1e-9);
        assertEquals(14f, map.getZoom(), 0);
        assertEquals(R.drawable.locate_on, background(button));
        assertTrue(map.getUiSettings().isCompassEnabled());
    }

    @Test
    public void mapCardShowsThePlaceAndDialsItsPhone() throws Exception
    {
        MapItem place = new MapItem(new JSONObject().put("title", "Tea house").put("address", "1 Garden Road")
                .put("distance", "350 m").put("phone", "021-5550101").put("mapId", "/img/map_tea.png"));
        Intent intent = new Intent(activity, MapCardActivity.class).putExtra("isExtends", true).putExtra("mapitem", place);
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
        // The card lists title, address, distance and phone in that order, and clicking it dials
        // the phone as a tel: URI.
        assertEquals("[Tea house, 1 Garden Road, 350 m, 021-5550101]", texts(card.findViewById(R.id.card)).toString());
        assertEquals("Tea house", card.getTitle().toString());
        card.findViewById(R.id.card).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5550101", dial.getDataString());
    }

    @Test
    public void shakeShowsThePrizeWhichOpensItsActionAndFailuresShowTheirDialog()
    {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActionDispatcher.dispatch(activity, item(ListScreens.SHAKE, "Game=spring"), container);
        CShakeView view = (CShakeView) container.getChildAt(0);
        // One-element array so the lambda can advance the timestamp. Each reading puts `force` on
        // the x axis with y 5 and z 9.8, and comes 2000000000 ns (2 s) after the one before.
        long[] time = {0};
        IntConsumer shake = force -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
                .newBuilder(accelerometer, new float[] {force, 5, 9.8f}).setTimestamp(time[0] += 2000000000L).build());
        shake.accept(0);
        shake.accept(25);
        waitFor(() -> texts(view).contains("A free cup of tea"));
        // The prize is the shake view's second child, and clicking it opens the prize's action,
        // titled "About".
        view.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("About", ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).title);
        shake.accept(25);
        waitFor(() -> texts(view).contains("10% off your next order"));
        // The third shake's failure is shown in a dialog with the server's message.
        shake.accept(25);
        assertEquals("Shaking did not work this time", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void mapSdkListenerToastsNetworkAndPermissionTrouble()
    {
        // With no active network the map dispatch toasts a network message, yet the overlay still
        // loads afterwards.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActionDispatcher.dispatch(activity, item(ListScreens.MAP, "ListID=places"), container);
        assertEquals("The map needs the network: please check it", ShadowToast.getTextOfLatestToast());
        waitFor(() -> CListMapView.getOverlay((CListMapView) container.getChildAt(0)) != null);
        ShadowToast.reset();
        // Permission state 300 sets mapPermissionGranted with no toast, while state 0 clears it
        // and toasts the network message.
        new NetworkStateListener().onGetPermissionState(300);
        assertTrue(MyApplication.instance.mapPermissionGranted);
        assertEquals(0, ShadowToast.shownToastCount());
        new NetworkStateListener().onGetPermissionState(0);
        assertFalse(MyApplication.instance.mapPermissionGranted);
        assertEquals("The map needs the network: please check it", ShadowToast.getTextOfLatestToast());
    }
}
