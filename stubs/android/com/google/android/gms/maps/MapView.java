package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps' view (Google Maps can't be had here): an Android view that draws no
 * map, holding its map.
 */
public class MapView extends FrameLayout
{
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context)
    {
        super(context);
    }

    public GoogleMap getMap()
    {
        return map;
    }
}
