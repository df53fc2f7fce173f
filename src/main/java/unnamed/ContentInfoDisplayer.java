package unnamed;

import cn.zhui.client3440073.view.ContentShowView;

/**
 * Passes the view's contentshowInfo to the owning context when refresh() runs.
 */
public final class ContentInfoDisplayer implements Refreshable {

	/**
	 * 显示主页面
	 */
	public ContentInfoDisplayer(ContentShowView view){contentView=view;}
	
	private ContentShowView contentView;
	@Override
	public final void refresh() {
		contentView.context.applyPageData(contentView.contentshowInfo);
	}

}
