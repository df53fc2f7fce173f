/*
 * Fetches one page of a post's detail on a background thread and hands the outcome to the page
 * view's handler. The page number comes from the first or second counter, picked by the view's
 * list type. The response is stored on the view before anything is posted. A failed result posts
 * DetailPostRunnable to show it, and a successful one posts DetailListUpdateRunnable, which reads
 * the stored detail.
 */
package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class DetailLoadRunnable
    implements Runnable
{

    public DetailLoadRunnable(WeiboDetailPageView weibodetailpageview)
    {
        pageView = weibodetailpageview;
    }

    @Override
    public final void run()
    {
        try
        {
            switch(WeiboDetailPageView.getListType(pageView))
            {
            case 1:
                WeiboDetailPageView.setDetail(pageView, ApiClient.getWeiboDetail(WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getWeiboId(pageView), WeiboDetailPageView.getFirstListPage(pageView), false));
                break;

            case 2:
                WeiboDetailPageView.setDetail(pageView, ApiClient.getWeiboDetail(WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getWeiboId(pageView), WeiboDetailPageView.getSecondListPage(pageView), false));
                break;

            default:
                break;
            }
            // With a list type other than 1 or 2 no fetch happens, so this checks whatever detail
            // the view already held.
            if(!WeiboDetailPageView.getDetail(pageView).result.success)
            {
                LoadResult loadresult = WeiboDetailPageView.getDetail(pageView).result;
                WeiboDetailPageView.getHandler(pageView).post(new DetailPostRunnable(this, loadresult));
                // The dialog is closed here on failure; on success DetailListUpdateRunnable closes
                // it instead.
                WeiboDetailPageView.getProgressDialog(pageView).dismiss();
            } else
            {
                WeiboDetailPageView.getHandler(pageView).post(new DetailListUpdateRunnable(this));
            }
        }
        catch(Exception exception)
        {
            // Any exception is logged and the progress dialog is closed so the page is not left
            // waiting.
            exception.printStackTrace();
            WeiboDetailPageView.getProgressDialog(pageView).dismiss();
        }
    }

    /**
     * The posted runnables read this field to reach the view.
     */
    final WeiboDetailPageView pageView;
}
