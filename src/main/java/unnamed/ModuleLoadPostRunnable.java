/*
 * Passes a LoadResult that was not successful to the view's showLoadResult, on the handler thread
 * it was posted to.
 */
package unnamed;

import cn.zhui.client3440073.view.ModulePageView;

final class ModuleLoadPostRunnable implements Runnable {
	private ModulePageLoadRunnable task;
	private LoadResult info;

	ModuleLoadPostRunnable(ModulePageLoadRunnable task, LoadResult info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		this.task.view.showLoadResult(ModulePageView.getContext(this.task.view), this.info);
	}
}
