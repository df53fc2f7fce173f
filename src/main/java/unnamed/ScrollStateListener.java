package unnamed;

/**
 * Placeholder (the lists group owns this type): told where a list is scrolled to.
 */
public interface ScrollStateListener
{
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
