package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map view (the SDK can't be had here): an Android view that draws no
 * map; it keeps its centre, zoom and overlays, and its child views with their map positions.
 */
public class MapView extends FrameLayout
{
    private final MapController controller = new MapController();
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public MapView(Context context)
    {
        super(context);
    }

    public MapController getController()
    {
        return controller;
    }

    public List<Overlay> getOverlays()
    {
        return overlays;
    }

    public GeoPoint getMapCenter()
    {
        return controller.center;
    }

    public void refresh()
    {
        invalidate();
    }

    public void setBuiltInZoomControls(boolean shown)
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void destroy()
    {
        overlays.clear();
    }

    public void onSaveInstanceState(Bundle state)
    {
        if (controller.center != null)
            state.putIntArray("map_center", new int[] {controller.center.getLatitudeE6(), controller.center.getLongitudeE6()});
        state.putInt("map_zoom", controller.zoom);
    }

    public void onRestoreInstanceState(Bundle state)
    {
        int[] center = state.getIntArray("map_center");
        if (center != null)
            controller.setCenter(new GeoPoint(center[0], center[1]));
        controller.setZoom(state.getInt("map_zoom", controller.zoom));
    }

    /** A child view's size and the map point it stands at. */
    public static class LayoutParams extends FrameLayout.LayoutParams
    {
        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align)
        {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }
}
