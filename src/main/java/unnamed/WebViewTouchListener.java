/*
 * Watches touches on the content web view. A touch swaps the toolbar for the menu and back button,
 * and a horizontal drag decides whether the menu bar may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.view.ContentShowView;

public final class WebViewTouchListener implements View.OnTouchListener {
	public WebViewTouchListener(ContentShowView contentShowView, ActionItem actionItem) {
		this.view = contentShowView;
		this.item = actionItem;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// displayType 1 keeps the toolbar. Any other value hides the toolbar and shows the menu
		// and back button on touch.
		if (this.item.displayType!= 1) {
            this.view.toolbar.setVisibility(View.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          this.view.x1 = event.getX();
          if (!v.hasFocus()) {
            v.requestFocus();
          }
          break;
        case MotionEvent.ACTION_UP:
          if (!v.hasFocus()) {
            v.requestFocus();
          }
          break;
        case MotionEvent.ACTION_MOVE:
          this.view.x2 = event.getX();
          // The menu bar becomes touchable only when the page is scrolled to its left edge and the
          // finger moved right. For example, x1 100 and x2 160 give -60, so it becomes touchable.
          if ((v.getScrollX() == 0) && (this.view.x1 - this.view.x2 < 0.0F))
            this.view.context.menuBar.setTouchable(true);
          else
            this.view.context.menuBar.setTouchable(false);
        }

        // Returning false lets the web view handle the event as well, including its own scrolling.
        return false;
	}
	private ContentShowView view;
	private ActionItem item;
}
