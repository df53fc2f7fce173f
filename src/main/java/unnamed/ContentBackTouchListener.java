/*
 * Lets the user drag the touched back view vertically, and treats a touch without a drag as a back
 * press. ACTION_DOWN records the finger's raw Y and clears the moved flag. Each ACTION_MOVE shifts
 * this view and contentView.menu by the same amount. On ACTION_UP, if nothing moved, it goes back
 * in history, or finishes the activity when one or no entries remain.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.view.ContentShowView;

public final class ContentBackTouchListener implements View.OnTouchListener {

	public ContentBackTouchListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	
	private ContentShowView contentView;
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.canscroll = true;
				contentView.change = false;
				break;

			case MotionEvent.ACTION_UP:
				//touchup代表单击
				if(!contentView.change)
				{
					if(contentView.historyback.size()>1)
						contentView.back();
					else
						contentView.context.finish();
				}
				contentView.canscroll = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int tempy = (int) event.getRawY(); 
				int dy = tempy - contentView.webviewtool_y; 
				int l1 = v.getLeft(); 
				int l2= contentView.menu.getLeft();
				int t1 = v.getTop() + dy; 
				int r1 = v.getRight(); 
				int r2= contentView.menu.getRight();
				int b1 = v.getBottom() + dy; 
				if(contentView.canscroll)
				{
					// Moves of 5 px or less are ignored and webviewtool_y is kept, so small steps
					// add up: 3 px and then 4 px gives 7 and moves the view.
					if((Math.abs(t1 - v.getTop()) > 5 || Math.abs(b1-v.getBottom())>5))
					{
						// The view is kept on screen: with top 100, height 50 and dy -120, t1 is
						// -20, which is reset to 0 with b1 50.
						if (t1< 0)
						{
							t1 = 0; 
							b1 = t1 + v.getHeight(); 
						}
						if (b1> contentView.screenHeight) 
						{
							b1 = contentView.screenHeight; 
							t1 = b1 - v.getHeight(); 
						}
						
						v.layout(l1, t1, r1, b1);
						contentView.menu.layout(l2, t1, r2, b1);
						contentView.webviewtool_y = tempy;
						contentView.change = true;
					}
				}
				
				break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

}
