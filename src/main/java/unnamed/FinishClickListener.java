/*
 * Closes the media player screen when its view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public FinishClickListener(final MediaPlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
        // Finishing the activity is the only action; playback is not touched here.
        activity.finish();
	}
}
