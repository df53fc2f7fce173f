/*
 * Inflates the cell_list layout into this LinearLayout and keeps its list view in the public list
 * field so callers can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.ModulePageLayout;
import cn.zhui.client3440073.component.MyListView;

public final class ListCellGroup extends LinearLayout {
    public MyListView list;

    public ListCellGroup(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_list, this);
        list = (MyListView)findViewById(R.id.cell_list);
    }
}
