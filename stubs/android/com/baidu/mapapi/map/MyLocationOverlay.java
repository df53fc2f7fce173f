package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's layer showing the user (the SDK can't be had here): keeps the
 * location and whether the compass shows.
 */
public class MyLocationOverlay extends Overlay
{
    public LocationData data;
    public boolean compass;

    public MyLocationOverlay(MapView map)
    {
    }

    public void setData(LocationData data)
    {
        this.data = data;
    }

    public void enableCompass()
    {
        compass = true;
    }

    public void disableCompass()
    {
        compass = false;
    }
}
