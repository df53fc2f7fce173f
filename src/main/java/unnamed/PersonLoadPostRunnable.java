/*
 * Passes a LoadResult that was not successful to the person page view's showLoadResult, on the
 * handler thread it was posted to.
 */
package unnamed;

import cn.zhui.client3440073.view.PersonDetailPageView;

final class PersonLoadPostRunnable implements Runnable {
    private PersonLoadTask task;
    private LoadResult info;

    PersonLoadPostRunnable(PersonLoadTask task, LoadResult info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        this.task.view.showLoadResult(PersonDetailPageView.getActivity(this.task.view), this.info);
    }
}
