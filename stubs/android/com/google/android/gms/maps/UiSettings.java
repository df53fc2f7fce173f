package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' controls (Google Maps can't be had here): keeps whether the compass
 * shows.
 */
public final class UiSettings
{
    private boolean compass;

    public void setCompassEnabled(boolean enabled)
    {
        compass = enabled;
    }

    public boolean isCompassEnabled()
    {
        return compass;
    }
}
