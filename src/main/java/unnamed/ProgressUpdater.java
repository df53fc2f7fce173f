/*
 * Runs on the media activity's handler. While the player is playing, it shows position and
 * duration as text and moves the progress bar.
 */
package unnamed;

import cn.zhui.client3440073.MediaPlayerActivity;

final class ProgressUpdater
  implements Runnable
{
  private ProgressTimerTask timerTask;

  ProgressUpdater(ProgressTimerTask timerTask)
  {
    this.timerTask = timerTask;
  }

  public final void run()
  {
    // Nothing is updated while paused or stopped, so the display keeps its last values.
    if (MediaPlayerActivity.getMediaPlayer(this.timerTask.listener.activity).isPlaying())
    {
      float position = MediaPlayerActivity.getMediaPlayer(this.timerTask.listener.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getMediaPlayer(this.timerTask.listener.activity).getDuration();
      MediaPlayerActivity.getTimeView(this.timerTask.listener.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
      // Float division keeps the fraction: position 30000 of 120000 ms with a max of 100 gives 25.
      MediaPlayerActivity.getProgressBar(this.timerTask.listener.activity).setProgress((int)(position / duration * MediaPlayerActivity.getProgressBar(this.timerTask.listener.activity).getMax()));
    }
  }
}
