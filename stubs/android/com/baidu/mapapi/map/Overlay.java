package com.baidu.mapapi.map;

/**
 * Stand-in for a layer of the Baidu map (the SDK can't be had here).
 */
public abstract class Overlay
{
}
