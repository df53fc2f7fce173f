package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3440073.BaseActivity;

import java.util.List;

/**
 * Placeholder (the lists group owns this type): an adapter whose rows subclasses build in
 * buildView.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
    public BaseListAdapter(BaseActivity activity, ListConfig config, List items)
    {
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        return buildView(position, convertView, parent);
    }

    protected abstract View buildView(int position, View convertView, ViewGroup parent);
}
