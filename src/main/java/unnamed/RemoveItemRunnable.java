package unnamed;

import android.widget.TextView;

import cn.zhui.client3440073.view.CListView;

final class RemoveItemRunnable implements Runnable {

    public final void run()
    {
      this.holder.parent.parent.adapter.items.remove(this.holder.parent.parent.item);
      // Removing the last item swaps the list for the empty layout with a message. Otherwise the
      // adapter is told to redraw.
      if (this.holder.parent.parent.adapter.items.size() == 0)
      {
        // The visibility values 8 and 0 are View.GONE and View.VISIBLE.
        CListView.getListLayout(this.holder.parent.parent.adapter.listView).setVisibility(8);
        CListView.getEmptyLayout(this.holder.parent.parent.adapter.listView).setVisibility(0);
        TextView mErrorTextView = (TextView)this.holder.parent.parent.adapter.listView.findViewById(2131361854);
        
        mErrorTextView.setText(this.holder.parent.parent.adapter.context.getResources().getString(2131165393));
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
