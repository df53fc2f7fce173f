/*
 * Runs one gallery page load off the UI thread. It marks the view as loading, fetches the page for
 * the current action item, page number and request extra, then stores it and closes the loading
 * dialog. Last, it either posts a failure runnable through the view's handler or notifies the view
 * that data arrived.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	final CListGalleryView view;
	
    public GalleryLoadTask(CListGalleryView v) {
        super();
        view = v;
    }

	@Override
	public final void run() {
        // While this flag is set, the selection listener starts no further page load.
        CListGalleryView.setLoading(view, true);
        try {
            CListGalleryView.setData(view, ApiClient.loadPage(CListGalleryView.getActivity(view),
                    CListGalleryView.getActionItem(view), "", CListGalleryView.getPage(view), 0,
                    CListGalleryView.getRequestExtra(view)));
            CListGalleryView.setInitialLoad(view, false);
            CListGalleryView.getLoadingDialog(view).dismiss();
            
            // An unsuccessful status is handed, with its message, to GalleryLoadFailureRunnable on
            // the handler's thread.
            if (!CListGalleryView.getData(view).status.success) {
                final LoadResult status = CListGalleryView.getData(view).status;
                final String text = CListGalleryView.getData(view).status.message;
                view.handler.post(new GalleryLoadFailureRunnable(this, status, text));
            } else {
                CListGalleryView.notifyLoaded(view);
            }
        } catch (Exception e1) {
            // On an exception the dialog is closed and the loading flag cleared so later loads can
            // start. Then an error dialog offering retry is posted.
            CListGalleryView.getLoadingDialog(view).dismiss();
            CListGalleryView.setLoading(view, false);
            view.handler.post(new GalleryErrorDialogRunnable(this, e1));
        }
    }
    

}
