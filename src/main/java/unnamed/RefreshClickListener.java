/*
 * Click handler that calls refresh() on the content view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {

	public RefreshClickListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;
	@Override
	public final void onClick(View view) {
		contentView.refresh();
	}

}
