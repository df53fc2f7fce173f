/*
 * Wraps a gallery and its page-indicator dots in one cell and registers the gallery with the
 * owning page layout. Registration appends one touch flag (false) and one active flag (true) to
 * the layout's shared lists. The slot index is then read from the list size, so both adds must
 * come before it, and before the touch listener that writes that slot is attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.component.ModulePageLayout;
import cn.zhui.client3440073.component.MyGallery;
import cn.zhui.client3440073.component.PointPageView;

public final class GalleryCellView extends LinearLayout {
    public PointPageView pointView;
    public MyGallery gallery;
    final ModulePageLayout pageLayout;
    boolean enabled;
    int pageIndex;
    private RelativeLayout pointContainer;

    public GalleryCellView(ModulePageLayout pageLayout, Context context) {
        super(context);
        this.pageLayout = pageLayout;
        enabled = true;
        inflate(context, R.layout.cell_gallery, this);
        gallery = (MyGallery)findViewById(R.id.cell_gallery);
        pointContainer = (RelativeLayout)findViewById(R.id.cell_points_box);
        pointView = (PointPageView)findViewById(R.id.cell_points);
        pointView.setVisibility(View.VISIBLE);
        pointContainer.setVisibility(View.GONE);
        gallery.setSpacing(-1);
        ModulePageLayout.getGalleryTouchStates(pageLayout).add(Boolean.valueOf(false));
        ModulePageLayout.getGalleryActiveFlags(pageLayout).add(Boolean.valueOf(true));
        // position of this gallery's entries in the page layout's lists
        pageIndex = ModulePageLayout.getGalleryTouchStates(pageLayout).size() - 1;
        gallery.setOnTouchListener(new GalleryTouchListener(this, pageLayout));
    }

    /**
     * Only moves the indicator dots to page i; the gallery's own selection is left as it is.
     */
    public final void selectPage(int i) {
        pointView.setPageIndex(i);
    }
}
