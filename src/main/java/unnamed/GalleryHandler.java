/*
 * A Handler on the creating thread's looper that leaves every message to Handler's default
 * handling; Runnables posted to it still run on that looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	

    public GalleryHandler(CListGalleryView v) {
        super();
        
    }

	@Override
	public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
