package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map's marker layer (the SDK can't be had here): keeps its markers as
 * data; a tap at a marker's point is a tap on that marker.
 */
public class ItemizedOverlay extends Overlay
{
    private final List<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView map)
    {
    }

    public void addItem(List<OverlayItem> added)
    {
        items.addAll(added);
    }

    public List<OverlayItem> getAllItem()
    {
        return items;
    }

    protected boolean onTap(int index)
    {
        return false;
    }

    /** A tap on the map: on the marker standing at that point, if any. */
    public boolean onTap(GeoPoint point, MapView map)
    {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getPoint().equals(point))
                return onTap(i);
        return false;
    }
}
