/*
 * Turns a list of FeedItem objects into two-line platform rows showing the title and description,
 * and makes a tap on a row open that item's default action through ActionDispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3440073.view.CListFullView;

import java.util.ArrayList;

/**
 * The feed rows of a CListFullView: title and description; a tap opens the item's action.
 */
public final class ActionListAdapter extends BaseAdapter
{
    private final Context context;
    private final LayoutInflater inflater;
    ArrayList items;

    public ActionListAdapter(CListFullView listView, Context context, LayoutInflater inflater, ArrayList items)
    {
        this.context = context;
        this.inflater = inflater;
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
        // Rows are recycled, so a new view is inflated only when the list has none to reuse.
        if (convertView == null)
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        // Every element must be a FeedItem, and any other type throws ClassCastException here.
        final FeedItem item = (FeedItem) items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.description);
        // The listener is set again on each bind so that a recycled row opens the item it now
        // shows. An item with no default action ignores the tap.
        convertView.setOnClickListener(v -> {
            if (item.defaultAction() != null)
                ActionDispatcher.dispatch(context, item.defaultAction(), null);
        });
        return convertView;
    }
}
