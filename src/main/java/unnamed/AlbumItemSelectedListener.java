/*
 * Selection listener for the album gallery. It keeps the "n/total" page label in step with the
 * selected image. It also enables touch on the activity's touchable view only while the first
 * image is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3440073.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    private AlbumLayout albumView;

    AlbumItemSelectedListener(AlbumLayout layout, AlbumActivity albumActivity)
    {
        albumView = layout;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        if (position == 0)
            albumView.activity.touchableView.setTouchable(true);
        else
            albumView.activity.touchableView.setTouchable(false);
        // Positions are zero-based, so selecting position 2 of a five-image list shows "3/5".
        AlbumActivity.getPageTextView(albumView.activity).setText(
                new StringBuilder()
                        .append(position + 1)
                        .append("/")
                        .append(
                                AlbumActivity
                                        .getPicList(albumView.activity).length).toString());
    }

    public void onNothingSelected(AdapterView parent)
    {
    }
}
