package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Screen-size and resource-name helpers.
 */
public final class DensityUtil
{
    public static int dipToPx(Context context, float dip)
    {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The MD5 of a text in hex, such as a name for the file that caches what a URL gives. */
    public static String hash(String text) throws Exception
    {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }

    /** The id of the layout of this name, 0 when there is none. */
    public static int getLayoutId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
