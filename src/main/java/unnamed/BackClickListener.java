/*
 * Click handler that steps back in the content view's history, or finishes the activity when one
 * or no history entries remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {

	/**
	 * 返回按钮触发事件
	 * @param view
	 */
	public BackClickListener(ContentShowView view)
	{
		contentView=view;
	}
	
	private ContentShowView contentView;
	@Override
	public final void onClick(View view) {
		if(contentView.historyback.size()>1)
			contentView.back();
		else
			contentView.context.finish();
	}

}
