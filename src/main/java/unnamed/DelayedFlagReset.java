/*
 * Runnable that, when run, clears the application flag by calling MyApplication.setFlag with
 * false.
 */
package unnamed;

import cn.zhui.client3440073.MyApplication;

public final class DelayedFlagReset
  implements Runnable
{
  private MyApplication application;

  public DelayedFlagReset(MyApplication application)
  {
    this.application = application;
  }

  public final void run()
  {
    MyApplication.setFlag(this.application, false);
  }
}
