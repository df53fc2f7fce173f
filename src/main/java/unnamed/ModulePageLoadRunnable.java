package unnamed;

import cn.zhui.client3440073.view.ModulePageView;

/**
 * Loads a module page's data in the background and sends the outcome through the page's handlers.
 */
public final class ModulePageLoadRunnable implements Runnable {

    final ModulePageView view;

    public ModulePageLoadRunnable(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // A load that is already running makes this call return without doing anything.
            if (!ModulePageView.isLoading(view)) {
                ModulePageView.setLoading(view, true);

                ModulePageView.setPageData(view, ApiClient.loadPage(ModulePageView.getContext(view), ModulePageView.getPageId(view), ModulePageView.getPageExtra(view)));
                // An unsuccessful result goes to the UI through ModuleLoadPostRunnable, while a
                // successful one shows the content and dismisses the progress dialog.
                if (!ModulePageView.getPageData(view).result.success) {
                    ModulePageView.getHandler(view).post(new ModuleLoadPostRunnable(this, ModulePageView.getPageData(view).result));
                } else {
                    ModulePageView.showContent(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag here lets a retry from the error dialog pass the guard above.
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            ModulePageView.getErrorHandler(view).post(new ModuleLoadErrorDialog(this, e));
        }
    }
}
