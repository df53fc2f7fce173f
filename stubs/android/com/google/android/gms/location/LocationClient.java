package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for Google Play services' location client (it can't be had here): once connected,
 * its last location is the device's last fix, by GPS else by the network.
 */
public class LocationClient
{
    private final LocationManager manager;
    private boolean connected;

    public LocationClient(Context context)
    {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void connect()
    {
        connected = true;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public Location getLastLocation()
    {
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
