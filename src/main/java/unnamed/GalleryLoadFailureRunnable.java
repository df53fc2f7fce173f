package unnamed;

import cn.zhui.client3440073.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs when the load status is not successful and shows that status in a result dialog.
 */
final class GalleryLoadFailureRunnable implements Runnable {
	private GalleryLoadTask outer;
	private LoadResult info;
	private String text;
	
    GalleryLoadFailureRunnable(GalleryLoadTask o, LoadResult i, String t) {
        super();
        outer = o;
        info = i;
        text=t;
    }

	@Override
	public final void run() {
		outer.view.showResultDialog(CListGalleryView.getActivity(outer.view), info);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("text", text);
        items.add(m);
	}
}
