/*
 * Starts the shaker that belongs to the given shake view.
 */
package unnamed;

import cn.zhui.client3440073.view.CShakeView;

public class ShakeViewStarter {
	public final CShakeView shakeView;
	
	public ShakeViewStarter(CShakeView shakeView) {
		this.shakeView=shakeView;
	}
	
	public void startShake() {
		// Reads the shaker through a static getter on CShakeView.
		CShakeView.getShaker(this.shakeView).start();
	}
}
