/*
 * Shows a successful search's items on the UI thread after the loader has stored them on the home
 * view. It closes the progress dialog. On the first result it creates the list adapter; otherwise
 * it gives the existing adapter the new item list and refreshes it.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopShopHomeView;

final class SearchSuccessRunnable
    implements Runnable
{

    SearchSuccessRunnable(SearchItemsLoader searchitemsloader)
    {
        loader = searchitemsloader;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getProgressDialog(loader.homeView).dismiss();
        // A missing adapter means this is the first result, so one is built from the view's items
        // and attached to the list.
        if(WeShopShopHomeView.getAdapter(loader.homeView) == null)
        {
            WeShopShopHomeView.setAdapter(loader.homeView, new ShopListAdapter(loader.homeView, WeShopShopHomeView.getActivity(loader.homeView), WeShopShopHomeView.getItems(loader.homeView)));
            WeShopShopHomeView.getListView(loader.homeView).setAdapter(WeShopShopHomeView.getAdapter(loader.homeView));
        } else
        {
            WeShopShopHomeView.getAdapter(loader.homeView).setItems(WeShopShopHomeView.getItems(loader.homeView));
            WeShopShopHomeView.getAdapter(loader.homeView).notifyDataSetChanged();
            // The searching flag is cleared only when an adapter already existed; the first-result
            // branch leaves the flag as it was set.
            if(WeShopShopHomeView.isSearching(loader.homeView))
                WeShopShopHomeView.setSearching(loader.homeView, false);
        }
    }

    private SearchItemsLoader loader;
}
