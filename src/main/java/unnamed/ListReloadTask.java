/*
 * Reloads the first page of the CListView held by a ListActivityResultListener, using that view's
 * own activity.
 */
package unnamed;

import cn.zhui.client3440073.view.CListView;

/**
 * Loads a CListView's first page again.
 */
final class ListReloadTask implements Runnable
{
    private final ListActivityResultListener listener;

    ListReloadTask(ListActivityResultListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        CListView.loadData(listener.view, CListView.getActivity(listener.view));
    }
}
