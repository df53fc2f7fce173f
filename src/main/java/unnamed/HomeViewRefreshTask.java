/*
 * Runnable wrapper that asks the shop home view to refresh itself when it is posted or scheduled.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopShopHomeView;

public final class HomeViewRefreshTask
    implements Runnable
{

    public HomeViewRefreshTask(WeShopShopHomeView weshopshophomeview)
    {
        homeView = weshopshophomeview;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.refresh(homeView);
    }

    private WeShopShopHomeView homeView;
}
