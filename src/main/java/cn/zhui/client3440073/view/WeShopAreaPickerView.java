/*
 * Shows the given areas as a column of buttons. Each tap records the area, then either shows that
 * area's children in place of the current buttons or, at an area with no children, returns every
 * area recorded and closes the activity.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3440073.BaseActivity;

import unnamed.AreaItem;

import java.util.ArrayList;

/**
 * Picks the area of an address a level at a time (province, city, district) and returns the
 * areas picked ("preCity") with result code 10000.
 */
public class WeShopAreaPickerView extends LinearLayout
{
    private BaseActivity activity;
    /**
     * Never cleared, so it holds every tap in order, e.g. province, city, district.
     */
    private final ArrayList<AreaItem> picked = new ArrayList<AreaItem>();

    public WeShopAreaPickerView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void show(BaseActivity activity, ArrayList<AreaItem> areas)
    {
        this.activity = activity;
        // Old buttons are removed so that only the current level is shown.
        removeAllViews();
        for (AreaItem area : areas)
        {
            Button button = new Button(activity);
            button.setText(area.name);
            button.setOnClickListener(view -> pick(area));
            addView(button);
        }
    }

    private void pick(AreaItem area)
    {
        picked.add(area);
        if (!area.children.isEmpty())
        {
            show(activity, area.children);
            return;
        }
        activity.setResult(10000, new Intent().putExtra("preCity", picked));
        activity.finish();
    }
}
