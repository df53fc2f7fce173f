package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of a person or shop, such as an avatar.
 */
public class RoundImageView extends ImageView
{
    public RoundImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
