package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay payment plugin, which can't be had here: it is never installed, so a
 * payment answers -1 (plugin missing), unless a test sets another answer, and installing it does
 * nothing.
 */
public class PayUtil
{
    /** The answer to the next payments; only a test sets another one. */
    public static int answer = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode)
    {
        return answer;
    }

    public static void installUPPayPlugin(Activity activity)
    {
    }
}
