/*
 * Animates progress in steps: execute takes a total and a signed step, the background loop
 * publishes one update per step, and each update gives the view that step's signed size.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3440073.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends
		AsyncTask<Integer, Integer, Void> {

	public ProgressAnimationTask(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}
	
	private WeShopUserInfoView userInfoView;

	@Override
	protected final Void doInBackground(Integer... params) {
		return simulateProgress(params);
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// the last step is clipped to what remains of the total
		int progressInc = Math.abs(values[1]) * values[2];
		int remainder = values[0] - progressInc;
		// Example with total 25 and step -10: steps 1 and 2 leave remainders 15 and 5 and send
		// -10, and step 3 leaves -5 and sends -(10-5) = -5, so the updates add up to -25.
		int progress = values[1] < 0 ? (remainder > 0 ? values[1] : -(Math
				.abs(values[1]) - Math.abs(remainder))) : (remainder > 0 ? values[1]
				: Math.abs(values[1]) - Math.abs(remainder));
		WeShopUserInfoView.setProgress(userInfoView, progress);
	}

	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void simulateProgress(Integer... values) {
		// one step every 10 ms until the total is covered
		int duration = values[0] / Math.abs(values[1]);
		if (0 != values[0] % Math.abs(values[1]))
			duration++;
		for (int i = 0; i < duration; i++) {
			publishProgress(values[0], values[1], i + 1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
