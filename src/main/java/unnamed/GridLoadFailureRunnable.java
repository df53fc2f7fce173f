/*
 * Posted to the main thread when a page load reports failure; it asks the grid view to show the
 * failed status using the activity. It also wraps the status message in a one-entry list under
 * "text".
 */
package unnamed;

import cn.zhui.client3440073.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridLoadFailureRunnable implements Runnable {

	private GridLoadTask loader;
	private LoadResult item;
	private String name;

	GridLoadFailureRunnable(GridLoadTask parent, LoadResult item, String name) {
		this.loader = parent;
		this.item = item;
		this.name = name;
	}

	@Override
	public final void run() {
		this.loader.gridView.showStatus(CListGridView.getActivity(this.loader.gridView),
				this.item);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.name);
		list.add(map);

	}
}
