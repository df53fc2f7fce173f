/*
 * Builds the album screen for the activity. It inflates the viewpager layout and reads the
 * "piclist" string array from the launching intent. It stores that array, the gallery and the page
 * label on the activity, then wires an AlbumAdapter and a selection listener to the gallery and
 * clears the top title.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.AlbumActivity;
import unnamed.R;

public final class AlbumLayout extends RelativeLayout
{
    public AlbumLayout(AlbumActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.viewpager, this);
        // The intent must carry "piclist"; its length sets the initial "1/n" label and the
        // adapter's item count.
        String[] imageAry = this.activity.getIntent().getStringArrayExtra("piclist");
        AlbumActivity.setPicList(this.activity, imageAry);
        AlbumActivity.setGallery(this.activity, (Gallery) findViewById(R.id.gallery));
        AlbumActivity.setPageTextView(this.activity, (TextView) findViewById(R.id.tv_page));
        AlbumActivity.getPageTextView(this.activity).setText("1/" + AlbumActivity.getPicList(this.activity).length);
        AlbumActivity.setGalleryAdapter(this.activity, new AlbumAdapter(this.activity, this.activity, AlbumActivity.getPicList(this.activity)));
        // A spacing of -1 overlaps neighbouring cells by one pixel, so no gap shows between
        // images.
        AlbumActivity.getGallery(this.activity).setSpacing(-1);
        AlbumActivity.getGallery(this.activity).setAdapter(AlbumActivity.getGalleryAdapter(this.activity));
        AlbumActivity.getGallery(this.activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this,
                this.activity));
        this.activity.setTopTitle(null, null);
    }

    /**
     * AlbumItemSelectedListener reaches the activity's page label and touchable view through this
     * field.
     */
    final AlbumActivity activity;
}
