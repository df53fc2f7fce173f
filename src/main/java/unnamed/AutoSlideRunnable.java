/*
 * Moves the detail page's picture gallery on its own from a background loop. The page's
 * sliding-back flag holds the direction and keeps it from one pass of the loop to the next.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class AutoSlideRunnable implements Runnable {
    private WeShopDetailPageView detailView;

    public AutoSlideRunnable(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    // Slides the gallery every three seconds and reverses direction at either end.
    @Override
    public final void run() {
        // An interrupt (the page closing) ends the loop.
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                return;
            }
            // The position is read before sliding, so the direction flips on the step that starts
            // at an end: with three pictures moving forward, a step starting at position 2 calls
            // slideToNext and then turns the flag back.
            int selectedItemPosition = WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition();
            // Resets the page's user-scrolled flag before each automatic slide.
            WeShopDetailPageView.setUserScrolled(this.detailView, false);
            if (WeShopDetailPageView.isSlidingBack(this.detailView)) {
                WeShopDetailPageView.getGallery(this.detailView).slideToPrevious();
                if (selectedItemPosition <= 0) {
                    WeShopDetailPageView.setSlidingBack(this.detailView, !WeShopDetailPageView.isSlidingBack(this.detailView));
                }
            } else {
                WeShopDetailPageView.getGallery(this.detailView).slideToNext();
                if (selectedItemPosition >= WeShopDetailPageView.getDetailInfo(this.detailView).goodsInfo.pictures.size() - 1) {
                    WeShopDetailPageView.setSlidingBack(this.detailView, !WeShopDetailPageView.isSlidingBack(this.detailView));
                }
            }
        }
    }
}
