package cn.zhui.client3440073;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mapapi.BMapManager;
import unnamed.UserInfo;

import java.util.ArrayList;

/**
 * The app: knows the activity in front, used by dialogs, and every open activity, so it can
 * close them all.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks
{
    public static MyApplication instance;
    /** The activity in front; dialogs opened from outside an activity use it. */
    public static Activity currentActivity;
    /** Whether the user is logged in to the shop; a logout clears it. */
    public static boolean isLoggedIn;
    /** The map SDK, started by the first map shown; false once it refused the app's key. */
    public BMapManager mapManager;
    public boolean mapPermissionGranted = true;
    /** Links of the shop login screen, from the start data. */
    public static String primaryLink;
    public static String secondaryLink;
    /** The shop user signed in by phone. */
    public static UserInfo userInfo;
    /** The shop user the server confirmed (LoginCheckTask), "" when none. */
    public static String weShopUserId = "", weShopUserName = "", weShopUserToken = "";
    public static int shopCartCount;

    private final ArrayList<Activity> activities = new ArrayList<Activity>();
    private boolean flag;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static void setFlag(MyApplication application, boolean value)
    {
        application.flag = value;
    }

    /** Finishes every open activity. */
    public void finishAll()
    {
        for (Activity activity : new ArrayList<Activity>(activities))
            activity.finish();
    }

    public void onActivityCreated(Activity activity, Bundle state)
    {
        activities.add(activity);
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity)
    {
        currentActivity = activity;
    }

    public void onActivityDestroyed(Activity activity)
    {
        activities.remove(activity);
    }

    public void onActivityStarted(Activity activity)
    {
    }

    public void onActivityPaused(Activity activity)
    {
    }

    public void onActivityStopped(Activity activity)
    {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state)
    {
    }
}
