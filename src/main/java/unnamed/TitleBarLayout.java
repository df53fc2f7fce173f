/*
 * Inflates the title bar layout and exposes its divider and message views as public fields for
 * callers to use.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;

public final class TitleBarLayout extends LinearLayout {
	public View divider;
	public TextView messageView;
	
	public TitleBarLayout(BaseActivity activity,Context context){
		super(context);
		// The views are looked up only after inflation has added them under this layout.
		inflate(context, R.layout.title_bar, this);
		divider = findViewById(R.id.title_divider);
		messageView = (TextView) findViewById(R.id.title_message);
	}
}
