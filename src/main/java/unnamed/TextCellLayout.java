/*
 * Holds one framed text view in a cell: it inflates cell_text into this LinearLayout and keeps the
 * view in the public text field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.FrameTextView;
import cn.zhui.client3440073.component.ModulePageLayout;

public final class TextCellLayout extends LinearLayout {
    public FrameTextView text;

    public TextCellLayout(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_text, this);
        text = (FrameTextView)findViewById(R.id.cell_text);
    }
}
