package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.PersonDetailPageView;

public final class PersonDetailClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private LoadResult info;
	private Context context;
	private CharSequence[] items;

    public PersonDetailClickListener(PersonDetailPageView personDetailPageView,
                                     LoadResult loadResult, Context context, CharSequence[] items) {
		this.view = personDetailPageView;
		this.info = loadResult;
		this.context = context;
		this.items = items;
		
	}

    /**
     * Indices below actions.size() run that action. The index equal to the size (Retry) runs the
     * load that failed again unless Retry is hidden. Higher indices do nothing.
     */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
		//扩展菜单
		if (which < info.actions.size()) {
			ActionItem item = info.actions.get(which);
            ActionDispatcher.dispatch(this.context, item, null);
		} else if (which == info.actions.size()) {
			if (!info.hideRetry) {
				new Thread(PersonDetailPageView.getRetryTask(this.view)).start();
			}
		}
	}
}
