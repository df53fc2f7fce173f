/*
 * Click handler that calls forward() on the content view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {

	public ForwardClickListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;
	@Override
	public final void onClick(View view) {
		contentView.forward();
	}

}
