package com.baidu.platform.comapi.basestruct;

/**
 * Stand-in for the Baidu map SDK's point (the SDK can't be had here): microdegrees.
 */
public class GeoPoint
{
    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6)
    {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6()
    {
        return latitudeE6;
    }

    public int getLongitudeE6()
    {
        return longitudeE6;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof GeoPoint && ((GeoPoint) other).latitudeE6 == latitudeE6
                && ((GeoPoint) other).longitudeE6 == longitudeE6;
    }

    @Override
    public int hashCode()
    {
        return latitudeE6 * 31 + longitudeE6;
    }
}
