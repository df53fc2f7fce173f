/*
 * Gives a news row press feedback. A press sets the pressed color, and any other end of the touch
 * except a move restores the row's style and, for item styles 8 and 9, its alternating background
 * from the stored position. Returning false leaves the event to the row's own click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.ModulePageLayout;

final class NewsTouchListener implements android.view.View.OnTouchListener {
    private ModuleNewsAdapter adapter;
    private int position;

    NewsTouchListener(ModuleNewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.news_row_pressed));
        } else
        if(event.getAction() != MotionEvent.ACTION_MOVE) {
            // restore the row's normal background once the press ends
            if(adapter.config.itemStyle != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.news_row_normal));
            // Reapplies the same item style used when the row was inflated and ignores the color
            // it returns.
            ModulePageLayout.applyItemStyle(adapter.pageLayout, view, adapter.config.itemStyle);
            if(adapter.config.itemStyle > 7)
                if(adapter.config.itemStyle == 8) {
                    // Uses the position captured at bind time, so a row at position 3 gets the odd
                    // color back.
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).evenRowColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).oddRowColor);
                } else
                if(adapter.config.itemStyle == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).altEvenRowColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).altOddRowColor);
        }
        return false;
    }
}
