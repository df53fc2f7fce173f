/*
 * A refresh callback that reapplies the gallery view's current page data to its activity without
 * loading anything.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryRefreshCallback implements Refreshable {
	
	private CListGalleryView view;
	
    public GalleryRefreshCallback(CListGalleryView v) {
        super();
        view = v;
    }

	@Override
	public final void refresh() {
		CListGalleryView.getActivity(view).applyPageData(CListGalleryView.getData(view));
	}

}
