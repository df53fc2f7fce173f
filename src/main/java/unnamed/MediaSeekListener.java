/*
 * Seeks the media player to the position the user drags the seek bar to.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3440073.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
		
		public MediaSeekListener(final MediaPlayerActivity activity){
			this.activity = activity;
		}
		
		@Override
		public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
	        // Programmatic progress changes are ignored, so only user drags seek.
	        if(fromUser) {
	            // Scales progress to playback time: progress 50 on a max of 100 with a 200000 ms
	            // duration seeks to 100000 ms.
	            MediaPlayerActivity.getMediaPlayer(activity).seekTo((int)((progress * 1.0 / seekBar.getMax()) * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
	            seekBar.setProgress(progress);
	        }
		}

		@Override
		public final void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public final void onStopTrackingTouch(SeekBar seekBar) {}

	}
