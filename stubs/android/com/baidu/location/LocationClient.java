package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location client (the SDK can't be had here): while started, a request
 * reports the device's last fix (by GPS when the options open it, else by the network) to its
 * listeners.
 */
public class LocationClient
{
    private final Context context;
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context)
    {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener)
    {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option)
    {
        this.option = option;
    }

    public void start()
    {
        started = true;
    }

    public void stop()
    {
        started = false;
    }

    public boolean isStarted()
    {
        return started;
    }

    public int requestLocation()
    {
        if (!started)
            return 1;
        Location fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        for (BDLocationListener listener : listeners)
            listener.onReceiveLocation(fix == null ? null : new BDLocation(fix));
        return 0;
    }
}
