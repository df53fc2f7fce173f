package unnamed;

import cn.zhui.client3440073.view.PersonDetailPageView;

/**
 * Loads a person page's data in the background. It is guarded by the view's loading flag, and it
 * sends its outcome through the view's handler.
 */
public final class PersonLoadTask implements Runnable {

    final PersonDetailPageView view;

    public PersonLoadTask(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // A load that is already running makes this call return without doing anything.
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The request's zid, actionId and actionParam are passed alongside the request itself.
                PersonDetailPageView.setPageData(view, ApiClient.loadPage(PersonDetailPageView.getActivity(view), PersonDetailPageView.getRequest(view).zid, PersonDetailPageView.getRequest(view).actionId, "", PersonDetailPageView.getRequest(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getRequest(view), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // An unsuccessful status is posted as PersonLoadPostRunnable. A successful one
                // sets the title from person.title, clears the flag and dismisses the progress
                // dialog, so this path ends its load right here.
                if (!PersonDetailPageView.getPageData(view).status.success) {
                    LoadResult loadResult = PersonDetailPageView.getPageData(view).status;
                    PersonDetailPageView.getHandler(view).post(new PersonLoadPostRunnable(this, loadResult));
                } else {
                    PersonDetailPageView.renderTitle(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageData(view).person.title);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag before the error dialog is posted lets its retry button pass
                // the guard above.
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonLoadErrorDialog(this, e));
            }
        }
    }
}
