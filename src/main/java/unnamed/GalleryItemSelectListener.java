/*
 * Reacts to gallery selection in two ways. The activity's content layout takes touches only while
 * the first item is selected. When the selection reaches the end of what is loaded, a next-page
 * load starts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	private CListGalleryView view;
	private GalleryData data;
	
    public GalleryItemSelectListener(CListGalleryView v, GalleryData d) {
        super();
        view = v;
        data = d;
    }

	@Override
	public final void onItemSelected(AdapterView<?> arg0, View v,
			int pos, long id) {
		// Only position 0 lets contentLayout take touches; every other position turns them off.
		if (pos == 0) {
            CListGalleryView.getActivity(view).contentLayout.setTouchable(true);
        } else {
            CListGalleryView.getActivity(view).contentLayout.setTouchable(false);
        }
        // Selecting the last item of the loaded pages loads the next page
        if (data.feedItems.size() * CListGalleryView.getPage(view) - 1 == pos
                && CListGalleryView.getPage(view) < CListGalleryView.getPageCount(view)
                && !CListGalleryView.isLoading(view)) {
            // Example: 10 feed items in data on page 2 give 10 * 2 - 1 = 19, so selecting position
            // 19 loads more, but only while the page is below the page count and no load is
            // running. Existing items are kept rather than cleared.
            CListGalleryView.setClearData(view, false);
            CListGalleryView.prepareNextPage(view);
            new Thread(CListGalleryView.getLoadTask(view)).start();
        }
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
