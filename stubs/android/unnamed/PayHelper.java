package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay SDK's payment call, which can't be had here. Nothing is paid: the
 * handler is told the answer of a payment the user did not finish, unless a test sets another.
 */
public class PayHelper
{
    /** The answer to the next payments; only a test sets another one. */
    public static String answer = "resultStatus={6001};memo={not paid};result={}";

    /** Starts the payment of orderInfo; its answer reaches the handler as message what. */
    public boolean pay(String orderInfo, Handler handler, int what, Activity activity)
    {
        handler.obtainMessage(what, answer).sendToTarget();
        return true;
    }
}
