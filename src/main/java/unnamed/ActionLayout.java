/*
 * A row layout for one action. It inflates item_action into itself and exposes its two panels,
 * thumbnail and link button as public fields for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ActionView;

public final class ActionLayout extends LinearLayout
{
	public ActionLayout(ActionView actionview, Context context)
	{
		super(context);
		// Passing this as the root attaches the inflated children directly, so the findViewById
		// calls below search them.
		inflate(context, R.layout.item_action, this);
		firstPanel = (RelativeLayout) findViewById(R.id.action_panel_1);
		secondPanel = (RelativeLayout) findViewById(R.id.action_panel_2);
		thumbnail = (ImageView) findViewById(R.id.action_thumbnail);
		actionButton = (Button) findViewById(R.id.action_link);
	}

	public RelativeLayout firstPanel;
	public RelativeLayout secondPanel;
	public ImageView thumbnail;
	public Button actionButton;
}
