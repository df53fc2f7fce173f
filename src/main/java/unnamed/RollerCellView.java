package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.ModulePageLayout;
import cn.zhui.client3440073.component.MyRoller;

/**
 * Cell that inflates a roller layout and exposes the roller for callers to configure.
 */
public final class RollerCellView extends LinearLayout {
    public MyRoller roller;

    public RollerCellView(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, 0x7f03004d, this);
        roller = (MyRoller)findViewById(0x7f0a0132);
    }
}
