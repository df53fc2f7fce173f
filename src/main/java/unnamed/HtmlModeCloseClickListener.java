package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3440073.HtmlModeActivity;
import cn.zhui.client3440073.R;

/**
 * The stop button of HTML mode: asks whether to quit the app; Yes quits through
 * ExitConfirmListener. A click that ends a touch is left to HtmlTouchListener, whose tap goes back
 * or asks to quit and whose drag ends there.
 */
final class HtmlModeCloseClickListener implements View.OnClickListener
{
    final HtmlModeSetupTask task;

    HtmlModeCloseClickListener(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    public void onClick(View view)
    {
        HtmlModeActivity activity = task.host.activity;
        if (HtmlModeActivity.isTouchActive(activity) || HtmlModeActivity.hasMoved(activity))
        {
            HtmlModeActivity.setTouchActive(activity, false);
            HtmlModeActivity.setMoved(activity, false);
            return;
        }
        new AlertDialog.Builder(task.host.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
                .setMessage(R.string.exit_confirm).setPositiveButton(R.string.confirm, new ExitConfirmListener(this))
                .setNegativeButton(R.string.alert_cancel_btn, null).show();
    }
}
