package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.CListGridView;

/**
 * Handles a choice from a list whose first entries are the status actions, optionally followed by
 * a retry entry.
 */
public final class GridItemClickListener implements DialogInterface.OnClickListener {

	public GridItemClickListener(CListGridView view, LoadResult item,
                                 Context context, CharSequence[] options) {
		this.gridView = view;
		this.data = item;
		this.context = context;
		this.options = options;
	}

	private LoadResult data;
	private CListGridView gridView;
	private Context context;
	private CharSequence[] options;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, which 0-2 dispatch, 3 retries unless hideRetry is set, and any other value
		// does nothing.
		if (which < this.data.actions.size()) {
			ActionItem action = this.data.actions.get(which);
			ActionDispatcher.dispatch(this.context, action, null);
			return;
		}
		// the entry after the actions retries the load
		if ((which == this.data.actions.size())
				&& (!this.data.hideRetry)) {
			new Thread(CListGridView.getLoader(this.gridView)).start();
			return;
		}
	}
}
