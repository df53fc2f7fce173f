/*
 * Opens ImageViewDialogActivity for a feed entry's attached picture. It passes the entry's picture
 * string as the SourceID extra and starts the activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonEntry item;

    PersonImageClickListener(PersonDetailAdapter personDetailAdapter, PersonEntry personEntry) {
		this.adapter = personDetailAdapter;
		this.item = personEntry;
		
	}

    @Override
	public final void onClick(View v) {
		// 点击图片
		Intent intent = new Intent(adapter.activity,ImageViewDialogActivity.class);
		intent.putExtra("SourceID",item.picture);
		adapter.activity.startActivity(intent);
	}
}
