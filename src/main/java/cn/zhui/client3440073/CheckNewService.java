/*
 * Runs a polling loop timed by a main-thread Handler. Each start command cancels any pending check
 * and posts one at once; each check runs poll on a new thread, and poll schedules the next check
 * itself. Settings are read from preferences on every run, so changed hours, interval or switches
 * take effect at the next check.
 */
package cn.zhui.client3440073;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import unnamed.ApiClient;
import unnamed.NotifyInfo;

import java.util.Calendar;

/**
 * The background notification over http: while it is on, asks the server for new content every
 * interval between the start and end hour, and shows AlarmAlert when there is some.
 */
public class CheckNewService extends Service
{
    private final Handler handler = new Handler();
    /**
     * The Runnable only starts a thread, so the network call in poll runs off the main thread
     * while the Handler keeps the timing.
     */
    private final Runnable check = () -> new Thread(this::poll).start();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Removing first means repeated starts leave a single pending check, not one loop per
        // start.
        handler.removeCallbacks(check);
        handler.post(check);
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    private void poll()
    {
        SharedPreferences prefs = getSharedPreferences("cn.zhui.client3440073_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("bgnotification", false))
        {
            stopSelf();
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours run 0 to 23, with the start included and the end excluded. With the defaults 8 and
        // 22, checks run from 08:00 up to 21:59.
        if (hour >= Integer.parseInt(prefs.getString("starttime", "8")) && hour < Integer.parseInt(prefs.getString("endtime", "22")))
        {
            try
            {
                NotifyInfo info = ApiClient.checkNew(this, prefs.getLong("lastid", 0));
                if (info.status.success)
                {
                    // The server's newLastId is stored and sent on the next check.
                    prefs.edit().putLong("lastid", info.newLastId).commit();
                    startActivity(new Intent(this, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("NotifyInfo", info));
                    if (prefs.getBoolean("vibrate", true))
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Also reached after a failure or outside the hours, so the loop goes on. interval is in
        // minutes: the default 15 gives 15 × 60000 = 900000 ms.
        handler.postDelayed(check, Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
    }
}
