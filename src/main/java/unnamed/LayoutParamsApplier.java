/*
 * Applies a prepared set of relative-layout parameters to the home view's search box when run, so
 * the change can be handed over as a Runnable instead of being made in place.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopShopHomeView;

public final class LayoutParamsApplier
    implements Runnable
{

    public LayoutParamsApplier(WeShopShopHomeView weshopshophomeview, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        homeView = weshopshophomeview;
        params = layoutparams;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(params);
    }

    private WeShopShopHomeView homeView;
    private android.widget.RelativeLayout.LayoutParams params;
}
