/*
 * Holds one list in a cell: it inflates cell_list into this LinearLayout and keeps the list view
 * in the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.ModulePageLayout;
import cn.zhui.client3440073.component.MyListView;

public final class ListCellView extends LinearLayout {
    public MyListView list;

    public ListCellView(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_list, this);
        list = (MyListView)findViewById(R.id.cell_list);
    }
}
