/*
 * Finishes removing a deleted comment when its row's fade-out ends, or when it is called directly
 * for a row with no visible view. It drops the item from the adapter's list and refreshes the
 * list. Once the list is empty, it swaps to the empty layout with the no-comments text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopDetailPageView;

final class FadeOutListener implements Animation.AnimationListener {
    private CommentFadeOutRunnable parent;

    FadeOutListener(CommentFadeOutRunnable fadeOutRunnable) {
        this.parent = fadeOutRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // remove(Object) matches the item by equality rather than by its stored position, so rows
        // that shifted since the click are not removed by mistake.
        parent.parent.parent.adapter.items.remove(parent.parent.parent.item);
        WeShopDetailPageView.getCommentAdapter(parent.parent.parent.adapter.page).notifyDataSetChanged();
        if (parent.parent.parent.adapter.items.size() <= 0) {
            WeShopDetailPageView.getCommentLayout(parent.parent.parent.adapter.page).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(parent.parent.parent.adapter.page).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(parent.parent.parent.adapter.page).setText(R.string.info_no_comments);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
