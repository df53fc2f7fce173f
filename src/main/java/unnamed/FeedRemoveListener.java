/*
 * Built per row by FeedListAdapter; the confirm button passes this listener on, so the removal
 * task reads adapter and item from it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3440073.R;

/**
 * A long press on a CListView row asks whether to remove its item.
 */
final class FeedRemoveListener implements View.OnLongClickListener
{
    final FeedListAdapter adapter;
    final FeedItem item;

    FeedRemoveListener(FeedListAdapter adapter, FeedItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public boolean onLongClick(View view)
    {
        new AlertDialog.Builder(adapter.context).setTitle(R.string.list_feed_delete).setMessage(item.title)
                .setPositiveButton(R.string.confirm, new FeedRemoveConfirmListener(this))
                .setNegativeButton(R.string.alert_cancel_btn, null).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
