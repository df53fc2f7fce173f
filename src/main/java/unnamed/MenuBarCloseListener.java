/*
 * Tracks the menu bar's closing animation. It flags the bar as animating when the animation
 * starts, and as closed and idle when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3440073.view.BaseMenuBar;

public final class MenuBarCloseListener implements Animation.AnimationListener 
{
	private BaseMenuBar menuBar;
	
	public MenuBarCloseListener(BaseMenuBar baseMenuBar)  
    {  
   	 this.menuBar = baseMenuBar;
    }
	
	/**
	 * Closed is set before animating is cleared, so once idle the state is already final.
	 */
	public void onAnimationEnd(Animation animation) 
	{
		BaseMenuBar.setOpen(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	public void onAnimationRepeat(Animation animation) 
	{

	}

	public void onAnimationStart(Animation animation) 
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}
}
