/*
 * Shows a failed detail load's result on the page view from the handler's thread, using the load
 * runnable only as a way to reach the view and its activity.
 */
package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

final class DetailPostRunnable
    implements Runnable
{

    DetailPostRunnable(DetailLoadRunnable detailloadrunnable, LoadResult loadresult)
    {
        loadRunnable = detailloadrunnable;
        result = loadresult;
    }

    @Override
    public final void run()
    {
        loadRunnable.pageView.showResult(WeiboDetailPageView.getActivity(loadRunnable.pageView), result);
    }

    private DetailLoadRunnable loadRunnable;
    private LoadResult result;
}
