package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3440073.component.FrameImageView;
import cn.zhui.client3440073.component.ModulePageLayout;

/**
 * Same layout and image lookup as the image cell view, exposed through a public field.
 */
public final class ImageCellGroup extends LinearLayout {
    public FrameImageView image;

    public ImageCellGroup(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, 0x7f03004b, this);
        image = (FrameImageView)findViewById(0x7f0a0130);
    }
}
