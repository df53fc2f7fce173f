package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's location of the user (the SDK can't be had here).
 */
public class LocationData
{
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
