package unnamed;

import cn.zhui.client3440073.view.ContentShowView;

/**
 * Reloads the content WebView when apply() runs.
 */
public final class ContentReloadAction implements Applicable {

	/**
	 * 重新加载内容
	 * @param view
	 */
	public ContentReloadAction(ContentShowView view)
	{
		contentView=view;
	}
	
	private ContentShowView contentView;
	@Override
	public final void apply() {
		contentView.webView.reload();
	}

}
