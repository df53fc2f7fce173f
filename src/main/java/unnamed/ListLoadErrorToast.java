/*
 * Shows the caught exception's message as a short toast in the list view's context when run.
 */
package unnamed;

import android.widget.Toast;

final class ListLoadErrorToast implements Runnable {
	/**
	 * 错误信息类
	 * @param task
	 */
	ListLoadErrorToast(ListLoadTask task,Exception e)
	{
		this.task = task;
		this.e=e;
	}
	
	private ListLoadTask task;
	private Exception e;

	@Override
	public final void run() {
		Toast.makeText(task.listView.context, e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
