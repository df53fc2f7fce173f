package unnamed;

import android.view.View;

import cn.zhui.client3440073.BaseActivity;

/**
 * Hides the activity's overlay when it runs, for example when posted to a handler.
 */
public final class HideViewRunnable implements Runnable
{
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.overlayView.setVisibility(View.GONE);
    }

}
