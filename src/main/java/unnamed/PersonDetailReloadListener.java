/*
 * Hands the person page view and its activity to PersonDetailPageView.reload when apply is called.
 */
package unnamed;

import cn.zhui.client3440073.view.PersonDetailPageView;

/**
 * Reloads the page from its first page.
 */
public final class PersonDetailReloadListener implements Applicable {
    private PersonDetailPageView view;

    public PersonDetailReloadListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void apply() {
        PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
    }
}
