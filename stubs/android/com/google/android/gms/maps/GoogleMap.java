package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' map (Google Maps can't be had here): draws nothing; keeps the camera's
 * target and zoom and whether the user's location shows.
 */
public final class GoogleMap
{
    private final UiSettings settings = new UiSettings();
    private boolean myLocation;
    private LatLng target = new LatLng(0, 0);
    private float zoom;

    public UiSettings getUiSettings()
    {
        return settings;
    }

    public void setMyLocationEnabled(boolean enabled)
    {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled()
    {
        return myLocation;
    }

    public void animateCamera(CameraUpdate update)
    {
        target = update.target;
        zoom = update.zoom;
    }

    public LatLng getTarget()
    {
        return target;
    }

    public float getZoom()
    {
        return zoom;
    }
}
