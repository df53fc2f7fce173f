/*
 * Inflates the cell_text layout into this LinearLayout and keeps its framed text view in the
 * public text field for the page layout to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.FrameTextView;
import cn.zhui.client3440073.component.ModulePageLayout;

public final class TextCellGroup extends LinearLayout {
    public FrameTextView text;

    public TextCellGroup(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_text, this);
        text = (FrameTextView)findViewById(R.id.cell_text);
    }
}
