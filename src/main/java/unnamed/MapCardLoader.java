/*
 * Fills the registered map card views from the activity's current card: the map image, the text
 * fields, the dial button listener and the header title.
 */
package unnamed;

import cn.zhui.client3440073.MapCardActivity;

public final class MapCardLoader implements Runnable{
	final MapCardActivity activity;
	
	public MapCardLoader(MapCardActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void run() {
        // The image URL is built from the card's mapId and the map width and height; the same
        // width and height size the loaded image, and defaultImage is passed for the image load.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, MapCardActivity.getCard(this.activity).mapId, MapCardActivity.getMapWidth(this.activity), MapCardActivity.getMapHeight(this.activity)), MapCardActivity.getMapImage(this.activity), this.activity.defaultImage, MapCardActivity.getMapWidth(this.activity), MapCardActivity.getMapHeight(this.activity), null, 0);
        MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
        MapCardActivity.getDistanceView(this.activity).setText(MapCardActivity.getCard(this.activity).distance);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
        // The dial listener keeps this loader so it can reach the activity later.
        MapCardActivity.getDialButton(this.activity).setOnClickListener(new DialClickListener(this));
        // The header shows the card title.
        this.activity.setHeader(MapCardActivity.getCard(this.activity).title, null);
	}
}
