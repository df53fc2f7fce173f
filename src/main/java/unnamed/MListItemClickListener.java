package unnamed;

import android.view.View;

/**
 * Opens the clicked list item by passing its action to ActionDispatcher.dispatch.
 */
final class MListItemClickListener implements View.OnClickListener {

	/**
	 * 触发视图点击事件
	 * @param adapter
	 * @param item
	 */
	MListItemClickListener(MListItemAdapter adapter,ListItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	private MListItemAdapter adapter;
	private ListItem item;
	
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(adapter.listView.context, item.action,null);
	}

}
