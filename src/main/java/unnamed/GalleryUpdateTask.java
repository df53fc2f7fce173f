/*
 * Merges the latest loaded page into the gallery view's lists and adapters. With clear-data set,
 * both lists are emptied first. Otherwise trailing footer placeholders are removed so new items
 * follow the last real one. Feed items take precedence over image items: one run appends only one
 * kind, page 1 installs a new adapter and later pages refresh the existing one. The run ends by
 * applying the page data to the activity and clearing the loading flag.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryUpdateTask implements Runnable {
	
	private CListGalleryView view;
	
    public GalleryUpdateTask(CListGalleryView v) {
        super();
        view = v;
    }

	@Override
	public final void run() {
		// Image taps set clear-data for a new first-page load, and selection-driven next-page
		// loads clear it.
		if (CListGalleryView.isClearData(view)) {
            CListGalleryView.getPageItems(view).clear();
            CListGalleryView.getImageItems(view).clear();
        } else {
            // Drop the trailing placeholder item before appending new data
            if (CListGalleryView.getPageItems(view).size() > 0
                    && CListGalleryView.getPageItems(view).get(CListGalleryView.getPageItems(view).size() - 1) instanceof PageListFooter) {
                CListGalleryView.getPageItems(view).remove(CListGalleryView.getPageItems(view).size() - 1);
                // With a single page the adapter is refreshed right after the footer is removed;
                // the cast expects the gallery to hold a GalleryPageAdapter here.
                if (CListGalleryView.getPageCount(view) == 1) {
                    GalleryPageAdapter ga = (GalleryPageAdapter) CListGalleryView.getGallery(view).getAdapter();
                    ga.items = CListGalleryView.getPageItems(view);
                    ga.notifyDataSetChanged();
                }
            }
            if (CListGalleryView.getImageItems(view).size() > 0
                    && CListGalleryView.getImageItems(view).get(CListGalleryView.getImageItems(view).size() - 1) instanceof ImageListFooter) {
                CListGalleryView.getImageItems(view).remove(CListGalleryView.getImageItems(view).size() - 1);
                if (CListGalleryView.getPageCount(view) == 1) {
                    GalleryImageAdapter ga = (GalleryImageAdapter) CListGalleryView.getGallery(view).getAdapter();
                    ga.items = CListGalleryView.getImageItems(view);
                    ga.notifyDataSetChanged();
                }
            }
        }
        // When both lists are empty, as on a first load or after clearing, categories are bound
        // from scratch; otherwise they are updated in place.
        if (CListGalleryView.getPageItems(view).size() <= 0 && CListGalleryView.getImageItems(view).size() <= 0) {
            view.bindCategories(CListGalleryView.getData(view).categories);
        } else {
            CListGalleryView.updateCategories(view, CListGalleryView.getData(view).categories);
        }
        // Example: page 1 with 5 feed items installs a new GalleryPageAdapter over those 5. Page 2
        // with 5 more appends them, making 10, and refreshes the existing adapter. Image items are
        // used only when the load returned no feed items.
        if (CListGalleryView.getData(view).feedItems.size() > 0) {
            for (FeedItem fi : CListGalleryView.getData(view).feedItems) {
                CListGalleryView.getPageItems(view).add(fi);
            }
            if (CListGalleryView.getPage(view) > 1) {
                // Exceptions here, such as the gallery holding the other adapter type, are ignored
                // and the list is not refreshed.
                try {
                	GalleryPageAdapter ga = (GalleryPageAdapter) CListGalleryView.getGallery(view).getAdapter();
                    ga.items = CListGalleryView.getPageItems(view);
                    ga.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
            	CListGalleryView.getGallery(view).setAdapter(new GalleryPageAdapter(view, CListGalleryView.getActivity(view)));
            }
        } else if (CListGalleryView.getData(view).imageItems.size() > 0) {
            for (ImageItem fi : CListGalleryView.getData(view).imageItems) {
                CListGalleryView.getImageItems(view).add(fi);
            }
            if (CListGalleryView.getPage(view) > 1) {
                try {
                	GalleryImageAdapter ga = (GalleryImageAdapter) CListGalleryView.getGallery(view).getAdapter();
                    ga.items = CListGalleryView.getImageItems(view);
                    ga.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
            	CListGalleryView.getGallery(view).setAdapter(new GalleryImageAdapter(view, CListGalleryView.getActivity(view)));
            }
        }
        // Applies the page data before clearing the loading flag, and only after that can the
        // selection listener start another load.
        CListGalleryView.getActivity(view).applyPageData(CListGalleryView.getData(view));
        CListGalleryView.setLoading(view, false);
	}
	
}
