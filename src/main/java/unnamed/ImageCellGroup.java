/*
 * Inflates the cell_image layout into this LinearLayout and keeps its framed image view in the
 * public image field for the page layout to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.FrameImageView;
import cn.zhui.client3440073.component.ModulePageLayout;

public final class ImageCellGroup extends LinearLayout {
    public FrameImageView image;

    public ImageCellGroup(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_image, this);
        image = (FrameImageView)findViewById(R.id.cell_image);
    }
}
