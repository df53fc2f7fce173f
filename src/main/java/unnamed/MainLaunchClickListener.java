package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.main;
import cn.zhui.client3440073.view.CListView;

/**
 * Returns to the main activity with the clear-top and single-top flags, so an existing instance is
 * brought forward instead of stacking a new one.
 */
public final class MainLaunchClickListener implements View.OnClickListener {
	private CListView listView;

	public MainLaunchClickListener(CListView view) {
		this.listView = view;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView),
				main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);

	}
}
