/*
 * Carries a failed LoadResult from the loading task to the view's handler, where run passes it
 * with the view's presenter to handleResult on the task's detail view.
 */
package unnamed;

import cn.zhui.client3440073.view.WeiboDetailPageView;

final class WeiboDetailPostResultRunnable implements Runnable {

	WeiboDetailPostResultRunnable(WeiboDetailHtmlLoadTask weiboDetailHtmlLoadTask,
			LoadResult loadResult) {
		this.loadTask = weiboDetailHtmlLoadTask;
		this.loadResult = loadResult;
	}
	
	private WeiboDetailHtmlLoadTask loadTask;
	private LoadResult loadResult;

	@Override
	public final void run() {
		loadTask.detailView.handleResult(WeiboDetailPageView.getPresenter(loadTask.detailView), loadResult);
	}
}
