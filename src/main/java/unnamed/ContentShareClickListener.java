/*
 * Click handler that opens ShareActivity with the action item and the share title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.ShareActivity;
import cn.zhui.client3440073.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {

	/**
	 * 分享意图发送类
	 * @param contentView
	 * @param item
	 * @param shareInfo
	 */
	public ContentShareClickListener(ContentShowView contentView,ActionItem item,ShareInfo shareInfo)
	{
		this.view = contentView;
		this.item = item;
		this.shareInfo = shareInfo;
	}
	
	private ContentShowView view;
	private ActionItem item;
	private ShareInfo shareInfo;
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(this.view.context,ShareActivity.class);
    	// putExtra needs ActionItem to be Serializable or Parcelable. The title is read from
    	// shareInfo when the click happens, not when the listener is built.
    	i.putExtra("ActionItem", item);
    	i.putExtra("Title",shareInfo.title);
    	this.view.context.startActivity(i);
	}

}
