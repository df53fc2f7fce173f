/*
 * Inflates the cell_roller layout into this LinearLayout and keeps its roller view in the public
 * roller field for callers to use.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.ModulePageLayout;
import cn.zhui.client3440073.component.MyRoller;

public final class RollerCellView extends LinearLayout {
    public MyRoller roller;

    public RollerCellView(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_roller, this);
        roller = (MyRoller)findViewById(R.id.cell_roller);
    }
}
