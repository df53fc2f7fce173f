package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Screen-size and resource-name helpers.
 */
public final class DensityUtil
{
    public static int dipToPx(Context context, float dip)
    {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context)
    {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A price with two decimals, such as 12.50; text that is no number stays as it is. */
    public static String formatPrice(String price)
    {
        try
        {
            return String.format(Locale.US, "%.2f", Double.parseDouble(price));
        }
        catch (NumberFormatException e)
        {
            return price;
        }
    }

    /** The MD5 of a text in hex, such as a name for the file that caches what a URL gives. */
    public static String hash(String text) throws Exception
    {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }

    /** The id of the bundled drawable of this name, 0 when there is none. */
    public static int getDrawableId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Whether the server knows the shop user (LoginCheckTask); if not, says to log in first. */
    public static boolean checkLogin(Context context)
    {
        if (!MyApplication.weShopUserId.equals(""))
            return true;
        ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.please_login), null);
        return false;
    }

    /** The id of the layout of this name, 0 when there is none. */
    public static int getLayoutId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
