/*
 * Shows the loaded result's status message as a short toast when run.
 */
package unnamed;

import android.widget.Toast;

final class ListLoadMessageToast implements Runnable {

	/**
	 * 显示加载结果中的提示信息
	 * @param task
	 */
	ListLoadMessageToast(ListLoadTask task){this.task=task;}
	private ListLoadTask task;
	@Override
	public final void run() {
		Toast.makeText(task.listView.context, task.listView.result.status.message, Toast.LENGTH_SHORT).show();
	}

}
