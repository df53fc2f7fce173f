package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.component.ModulePageLayout;

final class GalleryTouchListener implements android.view.View.OnTouchListener {
    private GalleryCellView owner;

    GalleryTouchListener(GalleryCellView cellView, ModulePageLayout pageLayout) {
        owner = cellView;
    }

    /**
     * Down and move mark this gallery as touched, and up or cancel clears the mark. Returning false lets the
     * gallery still handle the event.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            ModulePageLayout.getGalleryTouchStates(owner.pageLayout).set(owner.pageIndex, Boolean.valueOf(true));
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ModulePageLayout.getGalleryTouchStates(owner.pageLayout).set(owner.pageIndex, Boolean.valueOf(false));
        }
        return false;
    }
}
