/*
 * Handles a choice in a gallery result dialog whose entries are the result's actions followed by a
 * retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.CListGalleryView;

public final class GalleryItemClickListener implements DialogInterface.OnClickListener {
	
	private CListGalleryView view;
	private LoadResult info;
	private Context context;
	private CharSequence[] items;
	
    public GalleryItemClickListener(CListGalleryView v, LoadResult i, Context c, CharSequence[] ts) {
        super();
        view = v;
        info = i;
        context = c;
        items = ts;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example with 3 actions: choices 0 to 2 dispatch that action, choice 3 reruns the load
		// task unless hideRetry is set, and any higher index does nothing.
		if (which < info.actions.size()) {
            ActionDispatcher.dispatch(context, info.actions.get(which), null);
        } else if (which == info.actions.size() && !info.hideRetry) {
            new Thread(CListGalleryView.getLoadTask(view)).start();
        }
	}

}
