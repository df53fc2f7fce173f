/*
 * Opens ImageViewDialogActivity for a link card's picture. It passes the link's picture string as
 * the SourceID extra and starts the activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.ImageViewDialogActivity;

final class PersonLinkImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonInfo link;
	PersonLinkImageClickListener(PersonDetailAdapter personDetailAdapter, PersonInfo personInfo) {
		this.adapter = personDetailAdapter;
		this.link = personInfo;
		
	}
	@Override
	public final void onClick(View v) {
		// 点击图片
		Intent intent = new Intent(adapter.activity,ImageViewDialogActivity.class);
		intent.putExtra("SourceID",link.picture);
		adapter.activity.startActivity(intent);
	}
}
