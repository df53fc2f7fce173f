/*
 * Opens the album activity with all product pictures whenever any gallery item is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.AlbumActivity;
import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView detailView;

    public AlbumItemClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The clicked position i is not passed, so the album gets the full list as a String array
        // under "piclist", with "isExtends" set, whichever item was tapped.
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", WeShopDetailPageView.getDetailInfo(this.detailView).goodsInfo.pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
    }
}
