/*
 * Toggles one grid picture in or out of the selection, using the tile mask's visibility as the
 * current state. Selecting sets the group's flag and puts an AlbumImage at the front of the
 * selected list. Deselecting clears the flag and removes the first entry with a matching id. Both
 * paths then refresh the count text and the selected count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopAlbumView;

final class AlbumPicSelectClickListener implements View.OnClickListener {
	private AlbumPicAdapter adapter;
	private PicViewHolder holder;
	private int position;
	private int id;

    AlbumPicSelectClickListener(AlbumPicAdapter albumPicAdapter, PicViewHolder picViewHolder, int position, int id) {
		this.adapter = albumPicAdapter;
		this.holder = picViewHolder;
		this.position = position;
		this.id = id;
		
	}

    @Override
	public final void onClick(View v) {
		//遮罩未显示时选中图片，否则取消选中
		if(holder.mask.getVisibility()==View.GONE||holder.mask.getVisibility()==View.INVISIBLE){
            // The list has one entry beyond the pictures, so size 10 means nine are chosen; a
            // tenth is refused by shaking the limit hint.
            if(WeShopAlbumView.getSelectedPics(adapter.view).size() >= 10){
                WeShopAlbumView.getLimitHintView(adapter.view).
                        startAnimation(WeShopAlbumView.getShakeAnimation(adapter.view));
			} else{
				holder.mask.setVisibility(View.VISIBLE);
                holder.mask.startAnimation(WeShopAlbumView.getSelectAnimation(adapter.view));
                WeShopAlbumView.getAlbumGroup(adapter.view).selectedFlags.set(position, true);
                AlbumImage img = new AlbumImage();
				img.imageId = "" + id;
				img.sourceType = 1;
				img.uploadState = 0;
                // Front insertion leaves the last entry in place, and the removal loop below never
                // compares that entry.
                WeShopAlbumView.getSelectedPics(adapter.view).add(0, img);
                WeShopAlbumView.getSelectedAdapter(adapter.view).notifyDataSetChanged();
			}
		} else {
			//消失
			holder.mask.setVisibility(View.GONE);
            WeShopAlbumView.getAlbumGroup(adapter.view).selectedFlags.set(position, false);
            // Only the first match is removed: with ids [7, 3, last] and id 3, index 1 goes and
            // the list becomes [7, last].
            for(int i=0;i<WeShopAlbumView.getSelectedPics(adapter.view).size()-1;i++)
            {
                if(WeShopAlbumView.getSelectedPics(adapter.view).get(i).imageId.equals("" + id)){
                    WeShopAlbumView.getSelectedPics(adapter.view).remove(i);
					break;
				}
			}
            WeShopAlbumView.getSelectedAdapter(adapter.view).notifyDataSetChanged();
		}

        // The last entry is not counted, so [7, last] reads 1/9.
        WeShopAlbumView.getCountText(adapter.view).setText(
                "" + (WeShopAlbumView.getSelectedPics(adapter.view).size() - 1) + "/9");
        WeShopAlbumView.setSelectedCount(adapter.view,
                WeShopAlbumView.getSelectedPics(adapter.view).size() - 1);

	}
}
