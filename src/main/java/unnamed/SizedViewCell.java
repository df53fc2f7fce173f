/*
 * Inflates a layout found by name into this cell; inflating with a root returns that root, so view
 * is the cell itself, sized to the page width and 5/8 of it in height (800 gives 500).
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.ModulePageLayout;

public final class SizedViewCell extends LinearLayout {
    public View view;

    public SizedViewCell(ModulePageLayout pageLayout, Context context, String layoutName) {
        super(context);
        int layoutId = DensityUtil.getLayoutId(context, layoutName);
        view = View.inflate(context, layoutId, this);
        view.setLayoutParams(new LayoutParams(ModulePageLayout.getPageWidth(pageLayout), (ModulePageLayout.getPageWidth(pageLayout) * 5) / 8));
    }
}
