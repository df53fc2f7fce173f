package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's general listener (the SDK can't be had here): told of the
 * network state and of the key's permission.
 */
public interface MKGeneralListener
{
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
