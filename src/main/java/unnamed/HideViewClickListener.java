package unnamed;

import android.view.View;

import cn.zhui.client3440073.BaseActivity;

/**
 * Hides the activity's overlay on any click on the view it is attached to.
 */
public final class HideViewClickListener implements View.OnClickListener
{
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.overlayView.setVisibility(View.GONE);
    }

}
