/*
 * Shows a failed load status in the detail view's result dialog. LoadHtmlTask posts it to the UI
 * handler.
 */
package unnamed;

import cn.zhui.client3440073.view.CommodityDetailPageView;

final class PostResultRunnable implements Runnable {
    public final void run() {
      this.parent.view.showResultDialog(CommodityDetailPageView.getActivity(this.parent.view), this.result);
    }

    PostResultRunnable(LoadHtmlTask parent, LoadResult result)
    {
      this.parent = parent;
      this.result = result;
    }

    private LoadHtmlTask parent;
    private LoadResult result;
}
