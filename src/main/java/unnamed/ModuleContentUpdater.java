package unnamed;

import android.view.View;
import cn.zhui.client3440073.view.ModulePageView;

/**
 * Shows loaded module page data on the UI thread, either as HTML in the WebView or as native
 * content rendered into the container, and then refreshes the view.
 */
public final class ModuleContentUpdater implements Runnable {
    private ModulePageView view;

    public ModuleContentUpdater(ModulePageView modulePageView) {
        view = modulePageView;
    }

    @Override
    public final void run() {
        // In the HTML path the loading flag stays set until ModuleWebViewClient.onPageFinished
        // clears it.
        if (!ModulePageView.getPageData(view).html.equals("")) {
            ModulePageView.getContentContainer(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);

            ModulePageView.getWebView(view).loadDataWithBaseURL(ApiUrls.getBaseUrl(ModulePageView.getContext(view), ""), ModulePageView.getPageData(view).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentContainer(view).setVisibility(View.VISIBLE);
            // A background color of 0 leaves the container's existing background.
            if (ModulePageView.getPageData(view).backgroundColor != 0) {
                ModulePageView.getContentContainer(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
            }

            // The background image is loaded only when the URL is neither null nor empty.
            if (!(ModulePageView.getPageData(view).url == null || ModulePageView.getPageData(view).url.equals(""))) {
                new ImageLoadTask(ModulePageView.getContext(view), ModulePageView.getContentContainer(view), ModulePageView.getPageData(view).url).execute();
            }
            ModulePageView.getPageRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getContext(view));
            // The native path ends its load here, because no WebView callback will clear the flag.
            ModulePageView.setLoading(view, false);
        }
        // Runs on both paths.
        ModulePageView.refreshContent(view);
    }
}
