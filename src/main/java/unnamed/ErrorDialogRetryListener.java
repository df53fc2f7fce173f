/*
 * Handles the retry button of the gallery error dialog: it shows the gallery's loading dialog
 * again and reruns its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialogRunnable outer;
	
    ErrorDialogRetryListener(GalleryErrorDialogRunnable o) {
        super();
        outer = o;
    }

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		CListGalleryView.getLoadingDialog(outer.outer.view).show();
        // The load task dismisses that dialog itself on both success and exception.
        new Thread(CListGalleryView.getLoadTask(outer.outer.view)).start();
	}

}
