package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3440073.view.BaseMenuBar;

/**
 * Tracks the menu bar's opening animation. It flags the bar as animating when the animation
 * starts, and as open and idle when it ends.
 */
public final class MenuBarOpenListener implements Animation.AnimationListener 
{
	private BaseMenuBar menuBar;
	
	public MenuBarOpenListener(BaseMenuBar baseMenuBar)  
    {  
   	 this.menuBar = baseMenuBar;
    }
	
	/**
	 * Open is set before animating is cleared, so once idle the state is already final.
	 */
	public void onAnimationEnd(Animation animation) 
	{
		BaseMenuBar.setOpen(menuBar, true);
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
