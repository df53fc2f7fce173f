package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3440073.BaseActivity;

import java.util.List;

/**
 * An adapter of a screen's list: each row is built by buildView.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
    public BaseListAdapter(BaseActivity activity, ListConfig config, List items)
    {
    }

    protected abstract View buildView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return buildView(position, convertView, parent);
    }
}
