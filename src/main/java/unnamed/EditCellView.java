/*
 * Inflates the cell_edit layout into this LinearLayout and keeps its text input and its label in
 * public fields, so the page layout can fill and read them directly.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.component.ModulePageLayout;

public final class EditCellView extends LinearLayout {
    public EditText input;
    public TextView label;

    public EditCellView(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_edit, this);
        input = (EditText)findViewById(R.id.cell_input);
        label = (TextView)findViewById(R.id.cell_label);
    }
}
