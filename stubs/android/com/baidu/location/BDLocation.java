package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for a fix of the Baidu location SDK (the SDK can't be had here), made from the
 * device's fix.
 */
public class BDLocation
{
    private final Location location;

    public BDLocation(Location location)
    {
        this.location = location;
    }

    public double getLatitude()
    {
        return location.getLatitude();
    }

    public double getLongitude()
    {
        return location.getLongitude();
    }

    public float getRadius()
    {
        return location.getAccuracy();
    }

    public float getDerect()
    {
        return location.getBearing();
    }
}
