/*
 * Requests one page of shop items from the search endpoint on a worker thread and stores the
 * parsed result on the home view. It then posts one of three UI runnables to the view's handler:
 * success, server failure or thrown error. On success, each page is added to the view's full item
 * list. The list given to the adapter is built from that full list when a full refresh was
 * requested, and from the new page alone otherwise.
 */
package unnamed;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader
    implements Runnable
{

    public SearchItemsLoader(WeShopShopHomeView weshopshophomeview, long categoryId, String tag, String keywords)
    {
        homeView = weshopshophomeview;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopShopHomeView.getActivity(homeView);
            String actionParam = WeShopShopHomeView.getActionItem(homeView).actionParam;
            int page = WeShopShopHomeView.getCurrentPage(homeView);
            // The URL joins the base address, the action parameters, category, tag, URL-encoded
            // keywords, the view's current page, a fixed page size of 20 and the common
            // parameters; for example, keywords "red shoe" on page 1 give
            // ...&cid=0&tag=&keywords=red+shoe&CurrentPage=1&PageSize=20 followed by the common
            // parameters.
            String url = (new StringBuilder(String.valueOf(ApiUrls.getBaseUrl(baseactivity, "")))).append("/weshop/shop/WsSearchItems.").append(ApiUrls.extension).toString() + '?' + actionParam + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + page + "&PageSize=20" + ApiUrls.getCommonParams(baseactivity);
            ShopSearchResponse shopsearchresponse = new ShopSearchResponse(HttpClient.request(baseactivity, url, 0, true, false));
            if(shopsearchresponse.result.success)
            {
                WeShopShopHomeView.getAllItems(homeView).addAll(shopsearchresponse.items);
                // A full refresh rebuilds from every accumulated item; otherwise only the new page
                // is built. The flag is reset in both cases.
                if(WeShopShopHomeView.isRefreshAll(homeView))
                {
                    WeShopShopHomeView.setItems(homeView, WeShopShopHomeView.buildItems(homeView, WeShopShopHomeView.getAllItems(homeView)));
                    WeShopShopHomeView.setRefreshAll(homeView, false);
                } else
                {
                    WeShopShopHomeView.setItems(homeView, WeShopShopHomeView.buildItems(homeView, shopsearchresponse.items));
                }
                // The response's paging replaces the view's current page and page count.
                WeShopShopHomeView.setCurrentPage(homeView, shopsearchresponse.paging.currentPage);
                WeShopShopHomeView.setPageCount(homeView, shopsearchresponse.paging.pageCount);
                // Reaching the page count marks the last page; for example, page 3 of 3 sets
                // lastPage and page 2 of 3 clears it.
                if(WeShopShopHomeView.getCurrentPage(homeView) == WeShopShopHomeView.getPageCount(homeView))
                    WeShopShopHomeView.getListView(homeView).lastPage = true;
                else
                    WeShopShopHomeView.getListView(homeView).lastPage = false;
                WeShopShopHomeView.setRefreshAll(homeView, false);
                WeShopShopHomeView.getHandler(homeView).post(new SearchSuccessRunnable(this));
            } else
            {
                WeShopShopHomeView.getHandler(homeView).post(new SearchFailureRunnable(this, shopsearchresponse));
            }
        }
        catch(Exception exception)
        {
            // Any exception from the request or the parsing posts the error runnable, so the
            // progress dialog still closes.
            WeShopShopHomeView.getHandler(homeView).post(new SearchErrorRunnable(this));
            exception.printStackTrace();
        }
    }

    final WeShopShopHomeView homeView;
    private long categoryId;
    private String tag;
    private String keywords;
}
