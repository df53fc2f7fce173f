package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The sliding pictures of a gallery cell.
 */
public class MyGallery extends Gallery
{
    public MyGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Slides to the next picture, if any; callable from any thread. */
    public void slideToNext()
    {
        post(() -> setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1), true));
    }

    public void slideToPrevious()
    {
        post(() -> setSelection(Math.max(getSelectedItemPosition() - 1, 0), true));
    }
}
