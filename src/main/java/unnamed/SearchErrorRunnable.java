/*
 * Posted when the search request throws. It only closes the home view's progress dialog and leaves
 * the list as it was.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopShopHomeView;

final class SearchErrorRunnable
    implements Runnable
{

    SearchErrorRunnable(SearchItemsLoader searchitemsloader)
    {
        loader = searchitemsloader;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getProgressDialog(loader.homeView).dismiss();
    }

    private SearchItemsLoader loader;
}
