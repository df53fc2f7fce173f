/*
 * Opens the phone dialer with the current map card's number when the dial button is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3440073.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardLoader owner;
       
	DialClickListener(MapCardLoader owner){
		this.owner = owner;
	}     
      
	@Override
	public final void onClick(final View v) {
		// The card is read at click time, so a card replaced after the listener was set is still
		// used.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
		// ACTION_DIAL only fills in the number; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.owner.activity.startActivity(intent);
	}
}
