package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * The text of a text cell.
 */
public class FrameTextView extends TextView
{
    public FrameTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Style 1 is a secondary text on the theme's odd row colour, 2 a primary one on the even. */
    public void applyStyle(ModuleConfig config, int style, ModulePageLayout.Theme theme)
    {
        setBackgroundColor(style == 1 ? theme.oddRowColor : theme.evenRowColor);
    }
}
