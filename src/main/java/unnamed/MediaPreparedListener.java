/*
 * Runs once the media player is prepared. It swaps the loading view for the time display, sets the
 * title, starts playback and schedules the progress refresher.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3440073.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPrepared(MediaPlayer player)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
    // The title is always the fixed text "film", whatever is playing.
    MediaPlayerActivity.getTitleView(this.activity).setText("film");
    player.start();
    // refresh the position display once a second
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
