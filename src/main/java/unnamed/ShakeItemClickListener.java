/*
 * Click handler for a shake result: it dispatches the first action of the view's current shake
 * result, which needs at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {

	private ShakeResultRunnable parent;

	ShakeItemClickListener(ShakeResultRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(CShakeView.getActivity(this.parent.shakeView), CShakeView
				.getShakeResult(this.parent.shakeView).actions.get(0), null);
	}
}
