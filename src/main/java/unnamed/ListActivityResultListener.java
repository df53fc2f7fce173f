package unnamed;

import android.content.Intent;

import cn.zhui.client3440073.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {
	final CListView view;
	private ActionItem item;
	
    public ListActivityResultListener(CListView l, ActionItem i) {
        super();
        view = l;
        item = i;
    }

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 60234 is the request code ContentOpenTask uses in mode 1, and only reloading lists
        // respond to it. Items are cleared before the reload thread starts.
        if (requestCode == 60234
                && item.type == ListScreens.RELOADING_LIST) {
            CListView.getListAdapter(view).items.clear();
            CListView.getListAdapter(view).notifyDataSetChanged();
            new Thread(new ListReloadTask(this)).start();
        }
    }
}
