/*
 * Swaps the activity's content area from the photo grid to the album list. It clears
 * contentLayout, adds a full-size WeShopAlbumCoverView bound to the activity and the current
 * selected-pictures list, then sets the top title to the select-photo string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAlbumCoverView;
import cn.zhui.client3440073.view.WeShopAlbumView;

public final class AlbumAddClickListener implements View.OnClickListener {
    private WeShopAlbumView view;
	public AlbumAddClickListener(WeShopAlbumView weShopAlbumView) {
        this.view = weShopAlbumView;
		
	}

    @Override
    public final void onClick(View v) {
        // Clearing first leaves the new cover view as the only child of contentLayout.
        WeShopAlbumView.getActivity(this.view).contentLayout.removeAllViews();
        WeShopAlbumCoverView view =
                new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.view));
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        view.bind(WeShopAlbumView.getActivity(this.view), WeShopAlbumView.getSelectedPics(this.view));
        WeShopAlbumView.getActivity(this.view).contentLayout.addView(view);
        WeShopAlbumView.getActivity(this.view).setTopTitle(WeShopAlbumView.getActivity(this.view).getString(R.string.resource_format_strings_select_photo), null);
	}
}
