/*
 * An apply callback that asks the gallery view to reload its content.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryReloadCallback implements Applicable {
	
	private CListGalleryView view;
	
    public GalleryReloadCallback(CListGalleryView v) {
        super();
        view = v;
    }

	@Override
	public final void apply() {
		CListGalleryView.reloadContent(view);
	}

}
