package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for a marker of the Baidu map (the SDK can't be had here).
 */
public class OverlayItem
{
    private final GeoPoint point;

    public OverlayItem(GeoPoint point, String title, String snippet)
    {
        this.point = point;
    }

    public GeoPoint getPoint()
    {
        return point;
    }
}
