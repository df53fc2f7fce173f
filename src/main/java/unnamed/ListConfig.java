package unnamed;

import android.widget.AbsListView;

/**
 * Placeholder (the lists group owns this type): a list's scroll listener that keeps the scroll
 * state and tells each scroll to a ScrollStateListener.
 */
public class ListConfig implements AbsListView.OnScrollListener
{
    private final ScrollStateListener listener;
    private int scrollState;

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
        listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
