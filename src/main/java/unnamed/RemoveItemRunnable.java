/*
 * Removes one feed item from its list adapter and updates the screen. The adapter, its list view
 * and the item are reached through the FeedRemoveTask's parent chain.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListView;

final class RemoveItemRunnable implements Runnable {

    public final void run()
    {
      this.holder.parent.parent.adapter.items.remove(this.holder.parent.parent.item);
      // When the last item is removed, the list is hidden and the empty layout shows the
      // list_empty text. Otherwise the list's adapter is told to redraw.
      if (this.holder.parent.parent.adapter.items.size() == 0)
      {
        CListView.getListLayout(this.holder.parent.parent.adapter.listView).setVisibility(View.GONE);
        CListView.getEmptyLayout(this.holder.parent.parent.adapter.listView).setVisibility(View.VISIBLE);
        TextView mErrorTextView = (TextView)this.holder.parent.parent.adapter.listView.findViewById(R.id.empty_text);
        
        mErrorTextView.setText(this.holder.parent.parent.adapter.context.getResources().getString(R.string.list_empty));
      }
      else
      {
        CListView.getListAdapter(this.holder.parent.parent.adapter.listView).notifyDataSetChanged();
      }
    }

    RemoveItemRunnable(FeedRemoveTask holder)
    {
      this.holder = holder;
    }

	private FeedRemoveTask holder;
}
