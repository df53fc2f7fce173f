package unnamed;

import cn.zhui.client3440073.MediaPlayerActivity;

/**
 * Runs on the scheduler's thread each second and only posts work to the activity's handler.
 */
final class ProgressTimerTask
  implements Runnable
{
  final MediaPreparedListener listener;

  ProgressTimerTask(MediaPreparedListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    // the views are updated on the UI thread
    MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdater(this));
  }
}
