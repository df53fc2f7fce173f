/*
 * Lets a view be dragged vertically together with the content view's goback view, keeping both
 * between 0 and screenHeight. A tap with no drag hides goback and menu and shows the toolbar,
 * unless the item's displayType is 1. Drag state lives on the content view in webviewtool_y,
 * canscroll and change.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.view.ContentShowView;

public final class ContentMenuTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

    public ContentMenuTouchListener(ContentShowView contentShowView, ActionItem actionItem) {
		this.contentView = contentShowView;
		this.item = actionItem;
		
	}

    @Override
	public final boolean onTouch(View v, MotionEvent event) {
		int left;
		int top;
		int right;
		int bottom;
		int iv_left = 0;
		int iv_right = 0;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.canscroll = true;
				contentView.change = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// 以上次记录的 Y 坐标计算拖动距离
				int dy = (int) event.getRawY() - contentView.webviewtool_y;
				iv_left = contentView.goback.getLeft();
				left = v.getLeft();
				top = v.getTop() + dy;
				iv_right = contentView.goback.getRight();
				right = v.getRight();
				bottom = v.getBottom() + dy;
				int dColletY = Math.abs(top - v.getTop());
				int dColletBottom = Math.abs(bottom - v.getBottom());
				// Both distances equal the absolute dy, so moves of 5 px or less are ignored and
				// small jitter still counts as a tap.
				if (contentView.canscroll && (dColletY > 5 || dColletBottom > 5)) {
					// Clamp at the top: a top of -20 with height 100 becomes 0..100.
					if (top < 0) {
						bottom = v.getHeight();
						top = 0;
					}
					// Clamp at the bottom: with screenHeight 800, a bottom of 830 and height 100,
					// the span becomes 700..800.
					if (bottom > contentView.screenHeight) {
						bottom = contentView.screenHeight;
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					contentView.goback.layout(iv_left, top, iv_right, bottom);

					// The anchor advances only after an applied move, so small steps add up until
					// they pass 5 px.
					contentView.webviewtool_y = (int) event.getRawY();
					contentView.change = true;
				}
				
				break;
			case MotionEvent.ACTION_UP:
				if (!contentView.change && item.displayType != 1) {
					contentView.goback.setVisibility(View.GONE);
					contentView.menu.setVisibility(View.GONE);
					contentView.toolbar.setVisibility(View.VISIBLE);
				}
				contentView.canscroll = false;
				break;
		}
		// Returning false leaves the event to the view's other handlers.
		return false;
	}
}
