/*
 * Handles the finish button of the gallery error dialog by finishing the activity that hosts the
 * gallery view, reached through the runnable and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialogRunnable outer;
	
    ErrorDialogCancelListener(GalleryErrorDialogRunnable o) {
        super();
        outer = o;
    }

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		CListGalleryView.getActivity(outer.outer.view).finish();
	}

}
