/*
 * Menu-bar click that closes or opens the bar, then returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.main;

final class MainLaunchListener implements android.view.View.OnClickListener
{
	private ActionItemAdapter adapter;

	MainLaunchListener(ActionItemAdapter itemAdapter)
	{
		super();
		adapter = itemAdapter;
	}

	public final void onClick(View view)
	{
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP reuses a main instance already on the back stack and removes
		// the activities above it, instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  	    adapter.activity.startActivity(intent);
  	    return;
	}
}
