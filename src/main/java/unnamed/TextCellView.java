/*
 * Builds a text cell whose width, line mode, style, color, size, padding and gravity all come from
 * the module config and the page theme.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.FrameTextView;
import cn.zhui.client3440073.component.ModulePageLayout;

public final class TextCellView extends LinearLayout {
    public FrameTextView text;

    public TextCellView(ModulePageLayout pageLayout, Context context, ModuleConfig config, boolean secondary) {
        super(context);
        inflate(context, R.layout.cell_text, this);
        text = (FrameTextView)findViewById(R.id.cell_text);
        if(config.columnCount > 0 && config.imageRatio > 1) {
            // In multi-column grids with imageRatio above 1, the width is the page width less 20,
            // divided per column, less 3; for example, (720 - 20) / 2 - 3 = 347.
            text.getLayoutParams().width = (ModulePageLayout.getPageWidth(pageLayout) - 20) / config.columnCount - 3;
            if(config.imageRatio == 3)
                text.setSingleLine(true);
        }
        // secondary selects style 1 with the secondary text color. Otherwise it selects style 2
        // with the primary text color.
        text.applyStyle(config, secondary ? 1 : 2, ModulePageLayout.getTheme(pageLayout));
        if(secondary)
            text.setTextColor(config.secondaryTextColor);
        else
            text.setTextColor(config.textColor);
        // Color, size and padding are set after applyStyle, so these values win over any it set.
        text.setTextSize(15F);
        text.setPadding(10, 10, 10, 10);
        // A textGravity outside 1 to 3 keeps the layout's own gravity.
        switch(config.textGravity) {
        case 1:
            text.setGravity(Gravity.CENTER);
            break;
        case 2:
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            break;
        case 3:
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            break;
        }
    }
}
