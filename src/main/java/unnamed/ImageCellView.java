/*
 * Holds one framed image in a cell: it inflates cell_image into this LinearLayout and keeps the
 * image view in the public image field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.FrameImageView;
import cn.zhui.client3440073.component.ModulePageLayout;

public final class ImageCellView extends LinearLayout {
    public FrameImageView image;

    public ImageCellView(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.cell_image, this);
        image = (FrameImageView)findViewById(R.id.cell_image);
    }
}
