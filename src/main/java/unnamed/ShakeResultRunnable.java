package unnamed;

import cn.zhui.client3440073.view.CShakeView;

/**
 * Shows what a shake won; a tap on it opens its first action.
 */
public final class ShakeResultRunnable implements Runnable
{
    final CShakeView shakeView;

    public ShakeResultRunnable(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    public void run()
    {
        CShakeView.showResult(shakeView).setOnClickListener(new ShakeItemClickListener(this));
    }
}
