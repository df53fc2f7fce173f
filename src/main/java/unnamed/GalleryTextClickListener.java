/*
 * Handles a tap on a tab title by making that tab's action the gallery's selected action and then
 * reloading the gallery content.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
	
	private GalleryTextAdapter adapter;
	private ActionItem item;
	
    GalleryTextClickListener(GalleryTextAdapter a, ActionItem i) {
        super();
        adapter = a;
        item = i;
    }

	@Override
	public final void onClick(View v) {
		CListGalleryView.setSelectedAction(adapter.view, item);
        CListGalleryView.reloadContent(adapter.view);
	}

}
