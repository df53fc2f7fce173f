package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the platform's push service (the "socket" channel of the background
 * notification), which can't be had here: a plain Service that runs and receives nothing.
 */
public class TuisongService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
