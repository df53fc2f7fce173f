/*
 * Runs on the handler's thread after the server reports a failed search: it closes the progress
 * dialog and shows the message carried in the response's result.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopShopHomeView;

final class SearchFailureRunnable
    implements Runnable
{

    SearchFailureRunnable(SearchItemsLoader searchitemsloader, ShopSearchResponse shopsearchresponse)
    {
        loader = searchitemsloader;
        response = shopsearchresponse;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getProgressDialog(loader.homeView).dismiss();
        WeShopShopHomeView.showMessage(loader.homeView, WeShopShopHomeView.getActivity(loader.homeView), response.result.message);
        // When no adapter exists yet, the list is explicitly given a null adapter, so a failed
        // first search leaves the list empty.
        if(WeShopShopHomeView.getAdapter(loader.homeView) == null)
            WeShopShopHomeView.getListView(loader.homeView).setAdapter(null);
    }

    private SearchItemsLoader loader;
    private ShopSearchResponse response;
}
