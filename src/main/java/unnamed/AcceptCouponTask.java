/*
 * Sends an accept request for one coupon log entry. When the server's StatusInfo reports success,
 * it posts message 1 to the coupon activity's handler so the list reloads.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3440073.MyCouponActivity;

public final class AcceptCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int logId;

  public AcceptCouponTask(MyCouponActivity activity, int logId)
  {
    this.activity = activity;
    this.logId = logId;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      String baseUrl = ApiUrls.getBaseUrl(context, "");
      // For logId 42 the URL is the base URL, then /weshop/coupon/WsAcceptCoupon.json?logId=42,
      // then the common parameters appended as returned.
      String url = baseUrl + "/weshop/coupon/WsAcceptCoupon.json" + "?logId=" + this.logId + ApiUrls.getCommonParams(context);
      // On an unsuccessful status no message is sent, so the list stays as it was. Any exception
      // from building the URL or the request is printed and swallowed.
      if (new LoadResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo")).success)
      {
        Message message = new Message();
        message.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(message);
      }
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
