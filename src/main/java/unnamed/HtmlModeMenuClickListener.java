/*
 * Builds a dialog from the HTML mode config's actions, one row per action title, and dispatches
 * the action that is tapped. Quit hands over to HtmlModeExitListener, and Cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3440073.R;

import java.util.ArrayList;

/**
 * The menu button of HTML mode: the app's actions to open, and Quit.
 */
final class HtmlModeMenuClickListener implements View.OnClickListener
{
    final HtmlModeSetupTask task;

    HtmlModeMenuClickListener(HtmlModeSetupTask task)
    {
        this.task = task;
    }

    public void onClick(View view)
    {
        // The list is kept final so the row callback indexes the same list the titles were read
        // from. Row "which" of the dialog is index "which" in actions.
        final ArrayList<ActionItem> actions = task.host.activity.config.actions;
        CharSequence[] titles = new CharSequence[actions.size()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = actions.get(i).title;
        new AlertDialog.Builder(task.host.activity).setTitle(R.string.app_name).setItems(titles, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                ActionDispatcher.dispatch(task.host.activity, actions.get(which), null);
            }
        }).setPositiveButton(R.string.html_quit, new HtmlModeExitListener(this)).setNegativeButton(R.string.alert_cancel_btn, null).show();
    }
}
