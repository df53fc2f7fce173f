package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options (the SDK can't be had here): GPS or the network.
 */
public class LocationClientOption
{
    boolean openGps;

    public void setOpenGps(boolean open)
    {
        openGps = open;
    }
}
