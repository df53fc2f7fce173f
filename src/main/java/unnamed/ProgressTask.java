/*
 * Steps the activity's progress indicator: it shows the indicator before starting, publishes one
 * update per step, and hides it when done.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3440073.BaseActivity;

public final class ProgressTask extends AsyncTask {
	private BaseActivity activity;
	
	public ProgressTask(final BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(final Object[] params) {
		final Integer[] param = (Integer[])params;
		// params[0] is a total and params[1] a signed step; the count rounds up, so a total of 10
		// with a step of 3 gives 4 updates, and a zero step throws ArithmeticException.
		final int taskTimes = param[0] / Math.abs(param[1]) + ((param[0] % Math.abs(param[1]) != 0) ? 1 : 0);
        for(int i = 0; i < taskTimes; i ++) {
            publishProgress(new Integer[] {param[0], param[1], i + 1});
        }
        return null;
	}
	
	@Override
	protected final void onPostExecute(final Object result) {
		BaseActivity.setProgressShown(this.activity, false);
        super.onPostExecute(result);
	}
	
	@Override
	protected final void onProgressUpdate(final Object[] values) {
		final Integer[] parms = (Integer[])values;
        // diff is what remains of the total after this many full steps.
        final int diff = parms[0] - Math.abs(parms[1]) * parms[2];
        // A full step is used while diff is positive; the last step is shortened, so 10 by 3 gives
        // 3, 3, 3 and then 1, and with a step of -3 the last value is -1.
        final int step = parms[1] < 0 ? (diff > 0 ? parms[1] : - (Math.abs(parms[1]) - Math.abs(diff))) : (diff > 0 ? parms[1] : Math.abs(parms[1]) - Math.abs(diff));
        BaseActivity.setProgressValue(activity, step);
	}
	
	@Override
	protected final void onPreExecute() {
		BaseActivity.setProgressShown(this.activity, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
	}

}
