package cn.zhui.client3440073.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A plain list of rows.
 */
public class MListView extends LinearLayout
{
    public Context context;

    public MListView(Context context)
    {
        super(context);
        this.context = context;
    }
}
