package unnamed;

import cn.zhui.client3440073.view.PersonDetailPageView;

/**
 * Renders the detail from the current data using the page's activity.
 */
public final class PersonDetailReloadListener implements Applicable {
    private PersonDetailPageView view;

    public PersonDetailReloadListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void apply() {
        PersonDetailPageView.renderDetail(view, PersonDetailPageView.getActivity(view));
    }
}
