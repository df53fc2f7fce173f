package cn.zhui.client3440073;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AbstractActionBarActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.OpenImageClickListener;

/**
 * The picture preview, a dialog: shows the picture the "SourceID" extra names; its button opens
 * the picture in the image viewer.
 */
public class ImageViewDialogActivity extends AbstractActionBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        int size = DensityUtil.dipToPx(this, 240);
        imageLoader.loadImage(this, ApiClient.getImageUrl(this, getSourceId(this), size, size),
                (ImageView) findViewById(R.id.image_dialog_picture), size, size, null, 0);
        findViewById(R.id.image_dialog_open).setOnClickListener(new OpenImageClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity)
    {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
