/*
 * Applies the person page's current data to its activity again when refresh is called, without
 * loading it again.
 */
package unnamed;

import cn.zhui.client3440073.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements Refreshable {
    private PersonDetailPageView view;

    public PersonDetailRefreshListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        PersonDetailPageView.getActivity(view).applyPageData(PersonDetailPageView.getPageData(view));
    }
}
