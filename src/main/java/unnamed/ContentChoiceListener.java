package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.ContentShowView;

/**
 * Handles a choice in the action dialog built from a LoadResult.
 */
public final class ContentChoiceListener implements
		DialogInterface.OnClickListener {

	public ContentChoiceListener(ContentShowView contentView,LoadResult loadResult,Context context,CharSequence[] items)
	{
		this.view = contentView;
		this.info = loadResult;
		this.context = context;
		this.items = items;
	}
	private ContentShowView view;
	private LoadResult info;
	private Context context;
	private CharSequence[] items;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The first actions.size() indexes open those actions. The index right after them reloads
		// content when hideRetry is false. For example, with 2 actions, index 2 reloads.
		if(which<this.info.actions.size())
			ActionDispatcher.dispatch(this.context, this.info.actions.get(which),null);
		else if(which==this.info.actions.size()&&!this.info.hideRetry)
			new Thread(this.view.loadContent).start();
	}

}
