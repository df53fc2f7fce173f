package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Baidu map SDK's manager (the SDK can't be had here). init tells the listener
 * when the device has no network (error 2); with no key server here, it says nothing of the key.
 */
public class BMapManager
{
    private final Context context;

    public BMapManager(Context context)
    {
        this.context = context;
    }

    public boolean init(String key, MKGeneralListener listener)
    {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected())
            listener.onGetNetworkState(2);
        return true;
    }
}
