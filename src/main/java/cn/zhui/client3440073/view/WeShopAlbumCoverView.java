package cn.zhui.client3440073.view;

import android.widget.ListView;

import cn.zhui.client3440073.BaseActivity;

import unnamed.AlbumCoverAdapter;
import unnamed.AlbumGroup;
import unnamed.AlbumImage;

import java.util.ArrayList;

/**
 * The phone's albums, each with its cover and "name(count)"; a tap opens its picture grid.
 */
public class WeShopAlbumCoverView extends ListView
{
    private ArrayList<AlbumImage> selectedPics;

    public WeShopAlbumCoverView(BaseActivity activity)
    {
        super(activity);
    }

    /** Lists the albums; the pictures chosen so far go on to the album opened. */
    public void bind(BaseActivity activity, ArrayList<AlbumImage> selected)
    {
        selectedPics = selected;
        setAdapter(new AlbumCoverAdapter(this, AlbumGroup.load(activity, null), activity));
    }

    public static ArrayList<AlbumImage> getSelectedPics(WeShopAlbumCoverView view)
    {
        return view.selectedPics;
    }
}
