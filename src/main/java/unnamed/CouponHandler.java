/*
 * Handler that reloads the coupon activity on message 1, the code the accept and reject tasks send
 * after a successful request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3440073.MyCouponActivity;

public final class CouponHandler extends Handler
{
  private MyCouponActivity activity;

  public CouponHandler(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    if (message.what == 1)
      MyCouponActivity.reload(this.activity);
    // Every message, 1 included, is still passed on to the base handler.
    super.handleMessage(message);
  }
}
