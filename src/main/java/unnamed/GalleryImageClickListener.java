/*
 * Turns a tap on a gallery image into a new first-page load whose action parameter is that image's
 * parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	
	
	private GalleryImageAdapter adapter;
	private ImageItem item;
	
    GalleryImageClickListener(GalleryImageAdapter a, ImageItem i) {
        super();
        adapter = a;
        item = i;
    }

	@Override
	public final void onClick(View arg0) {
		CListGalleryView.setPage(adapter.view, 1);
        CListGalleryView.getActionItem(adapter.view).actionParam = item.param;
        // Clear-data makes GalleryUpdateTask empty both lists instead of appending. A new loading
        // dialog is shown before the thread starts, and the load task dismisses it.
        CListGalleryView.setClearData(adapter.view, true);
        CListGalleryView.setLoadingDialog(adapter.view, LoadingDialog.create(arg0.getContext()));
        CListGalleryView.getLoadingDialog(adapter.view).show();
        new Thread(CListGalleryView.getLoadTask(adapter.view)).start();
	}

}
