package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list shown a page at a time; lastPage tells that no further page is left to load.
 */
public class PagingListView extends ListView
{
    public boolean lastPage;

    public PagingListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
