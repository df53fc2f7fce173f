/*
 * Adapter that binds FeedItems to the platform's two-line list row. Each bind attaches a click
 * listener that runs the item's default action, and a long-click listener that starts the removal
 * flow through FeedRemoveListener, FeedRemoveConfirmListener and FeedRemoveTask, which reach back
 * here for the list view and context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3440073.view.CListView;

import java.util.ArrayList;

/**
 * The rows of a CListView: title and description; a tap opens the item's action, a long press
 * offers to remove it.
 */
public final class FeedListAdapter extends BaseAdapter
{
    final CListView listView;
    final Context context;
    public final ArrayList<FeedItem> items;

    public FeedListAdapter(CListView listView, Context context, ArrayList<FeedItem> items)
    {
        this.listView = listView;
        this.context = context;
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as it is; only a missing one is inflated.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        final FeedItem item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.description);
        // Listeners are set on every bind, replacing those of the row's previous item when the
        // view is recycled.
        convertView.setOnClickListener(v -> {
            if (item.defaultAction() != null)
                ActionDispatcher.dispatch(context, item.defaultAction(), null);
        });
        convertView.setOnLongClickListener(new FeedRemoveListener(this, item));
        return convertView;
    }
}
