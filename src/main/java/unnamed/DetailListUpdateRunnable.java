/*
 * Appends a newly fetched page of detail list items to one of two list adapters on the page view,
 * chosen by the view's list type. DetailLoadRunnable posts it to the view's handler after a
 * successful fetch. It reads the detail that the load runnable stored on the view and puts the new
 * items in place of the trailing placeholder. When a next page exists, it adds a fresh loading row
 * and advances that list's page counter. It then refreshes the adapter and resizes the list.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeiboDetailPageView;

final class DetailListUpdateRunnable
    implements Runnable
{

    /**
     * Keeps the load runnable so that both the page view and the detail it fetched can be reached
     * through it.
     */
    DetailListUpdateRunnable(DetailLoadRunnable detailloadrunnable)
    {
        loadRunnable = detailloadrunnable;
    }

    @Override
    public final void run()
    {
        // List type 1 feeds the first adapter and first page counter, and type 2 the second pair;
        // any other value changes neither list.
        switch(WeiboDetailPageView.getListType(loadRunnable.pageView))
        {
        case 1:
            // An empty page leaves the adapter untouched, so the existing loading-more row stays
            // where it is.
            if(WeiboDetailPageView.getDetail(loadRunnable.pageView).data.list.items.size() > 0)
                try
                {
                    // drop the trailing load-more item before appending the new page
                    WeiboDetailPageView.getFirstAdapter(loadRunnable.pageView).items.remove(WeiboDetailPageView.getFirstAdapter(loadRunnable.pageView).getCount() - 1);
                    // New items are added in response order after the placeholder is removed, so
                    // no placeholder sits between pages.
                    for(IListItem ilistitem : WeiboDetailPageView.getDetail(loadRunnable.pageView).data.list.items)
                        WeiboDetailPageView.getFirstAdapter(loadRunnable.pageView).items.add(ilistitem);

                    // A non-null next link means more pages remain, so a new loading row goes last
                    // and the counter becomes the response's current page plus one; for example,
                    // page 2 makes the next request ask for page 3.
                    if(WeiboDetailPageView.getDetail(loadRunnable.pageView).data.list.next != null)
                    {
                        WeiboDetailPageView.getFirstAdapter(loadRunnable.pageView).items.add(new LoadingItem(WeiboDetailPageView.getActivity(loadRunnable.pageView).getString(R.string.loading_more)));
                        WeiboDetailPageView.setFirstListPage(loadRunnable.pageView, WeiboDetailPageView.getDetail(loadRunnable.pageView).paging.currentPage + 1);
                    }
                    WeiboDetailPageView.getFirstAdapter(loadRunnable.pageView).notifyDataSetChanged();
                    // The list height is recomputed from its children so the list grows with the
                    // added rows.
                    loadRunnable.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loadRunnable.pageView));
                }
                catch(Exception exception)
                {
                    // A failure while editing the adapter is only logged, and the dialog below is
                    // still dismissed.
                    exception.printStackTrace();
                }
            break;

        // Same steps as type 1, applied to the second adapter and the second page counter.
        case 2:
            if(WeiboDetailPageView.getDetail(loadRunnable.pageView).data.list.items.size() > 0)
                try
                {
                    // drop the trailing load-more item before appending the new page
                    WeiboDetailPageView.getSecondAdapter(loadRunnable.pageView).items.remove(WeiboDetailPageView.getSecondAdapter(loadRunnable.pageView).getCount() - 1);
                    for(IListItem ilistitem1 : WeiboDetailPageView.getDetail(loadRunnable.pageView).data.list.items)
                        WeiboDetailPageView.getSecondAdapter(loadRunnable.pageView).items.add(ilistitem1);

                    if(WeiboDetailPageView.getDetail(loadRunnable.pageView).data.list.next != null)
                    {
                        WeiboDetailPageView.getSecondAdapter(loadRunnable.pageView).items.add(new LoadingItem(WeiboDetailPageView.getActivity(loadRunnable.pageView).getString(R.string.loading_more)));
                        WeiboDetailPageView.setSecondListPage(loadRunnable.pageView, WeiboDetailPageView.getDetail(loadRunnable.pageView).paging.currentPage + 1);
                    }
                    WeiboDetailPageView.getSecondAdapter(loadRunnable.pageView).notifyDataSetChanged();
                    loadRunnable.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loadRunnable.pageView));
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
            break;

        default:
            break;
        }
        // Runs after the switch whatever the list type or page size, closing the dialog that was
        // shown for the load.
        WeiboDetailPageView.getProgressDialog(loadRunnable.pageView).dismiss();
    }

    private DetailLoadRunnable loadRunnable;
}
