package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3440073.view.WeShopDetailPageView;

final class CommentFadeOutRunnable implements Runnable {
    final CommentDeleteRunnable parent;

    CommentFadeOutRunnable(CommentDeleteRunnable requestRunnable) {
        this.parent = requestRunnable;
    }

    @Override
    public final void run() {
        final AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new FadeOutListener(this));
        // ListView children cover only visible rows, so the index is position minus first visible
        // position. Position 7 with first visible 5 gives child 2. A row scrolled out of view has
        // no child, and its comment is removed at once.
        android.view.View row = WeShopDetailPageView.getCommentListView(parent.parent.adapter.page).getChildAt(parent.parent.position - WeShopDetailPageView.getCommentListView(parent.parent.adapter.page).getFirstVisiblePosition());
        if (row == null)
            new FadeOutListener(this).onAnimationEnd(animation);
        else
            row.startAnimation(animation);
    }
}
