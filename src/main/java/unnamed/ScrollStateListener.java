package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener told only the first visible row, the number of visible rows and the
 * number of rows.
 */
public interface ScrollStateListener extends AbsListView.OnScrollListener
{
    void onScroll(int firstVisible, int visibleCount, int totalCount);

    default void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
    {
        onScroll(firstVisible, visibleCount, totalCount);
    }

    default void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
