package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map controller (the SDK can't be had here): moves the map at once.
 */
public class MapController
{
    GeoPoint center;
    int zoom = 12;

    public void setZoom(int zoom)
    {
        this.zoom = zoom;
    }

    public void setCenter(GeoPoint center)
    {
        this.center = center;
    }

    public void enableClick(boolean enabled)
    {
    }

    /** Moves the map to the point, then sends the message. */
    public void animateTo(GeoPoint point, Message done)
    {
        center = point;
        if (done != null)
            done.sendToTarget();
    }
}
