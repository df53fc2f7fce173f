/*
 * Handles Yes in the quit dialog raised by HtmlTouchListener. It reaches the HTML mode activity
 * through the listener's setup task and ends the whole app.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3440073.MyApplication;

final class HtmlTouchExitListener
  implements DialogInterface.OnClickListener
{
  private HtmlTouchListener touchListener;

  HtmlTouchExitListener(HtmlTouchListener touchListener)
  {
    this.touchListener = touchListener;
  }

  /**
   * Sets RESULT_OK, lets the application exit, then ends the process with System.exit(0).
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    // The result has to be set before finishAll finishes the activity, or it would not be
    // delivered.
    this.touchListener.setupTask.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.finishAll();
    System.exit(0);
  }
}
