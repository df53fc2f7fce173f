package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of pictures, such as those of a comment.
 */
public class LayoutImageView extends LinearLayout
{
    public LayoutImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
