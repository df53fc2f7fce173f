package unnamed;

import android.widget.AbsListView;

/**
 * How a list shows and scrolls: set as a list's scroll listener it keeps the scroll state and
 * tells each scroll to its ScrollStateListener, if it has one.
 */
public class ListConfig implements AbsListView.OnScrollListener
{
    private ScrollStateListener listener;
    private int scrollState;

    public ListConfig()
    {
    }

    public ListConfig(ScrollStateListener listener)
    {
        this.listener = listener;
    }

    public int getScrollState()
    {
        return scrollState;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        this.scrollState = scrollState;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (listener != null)
            listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
