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
}
