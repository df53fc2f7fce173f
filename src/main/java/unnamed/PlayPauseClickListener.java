/*
 * Click handler that toggles playback and sets the button icon to the action the next tap will
 * take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.MediaPlayerActivity;
import cn.zhui.client3440073.R;

public final class PlayPauseClickListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public PlayPauseClickListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying())
    {
      // While playing, the icon becomes the play image and playback pauses. Otherwise the pause
      // image is shown and playback starts or resumes.
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
      MediaPlayerActivity.getMediaPlayer(this.activity).pause();
      return;
    }
    MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
    MediaPlayerActivity.getMediaPlayer(this.activity).start();
  }
}
