/*
 * Routes a tap in an options dialog. The entries are laid out as the loaded actions, then a retry
 * entry unless hideRetry is set, then a last entry that closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.ActionView;

public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  public ActionDialogClickListener(ActionView actionView, LoadResult actionData, CharSequence options[])
  {
    this.actionView = actionView;
    this.actionData = actionData;
    this.options = options;
  }

  /**
   * Example with 3 actions and retry shown: indexes 0–2 dispatch that action, 3 shows the loading
   * dialog and reruns the load task on a new thread, and options.length - 1 finishes the activity.
   * Any other index does nothing.
   */
  public final void onClick(DialogInterface dialog, int i)
  {
    if (i < actionData.actions.size())
    {
    	ActionDispatcher.dispatch(ActionView.getActivity(actionView), actionData.actions.get(i), null);
      return;
    }
    if ((i == actionData.actions.size()) && !actionData.hideRetry)
    {
    	ActionView.getLoadingDialog(actionView).show();
    	new Thread(ActionView.getLoadTask(actionView)).start();
      return;
    }
    if (i == options.length - 1)
    {
    	ActionView.getActivity(actionView).finish();
      return;
    }
    else
    {
      return;
    }
  }

  private LoadResult actionData;
  private CharSequence options[];
private ActionView actionView;
}
