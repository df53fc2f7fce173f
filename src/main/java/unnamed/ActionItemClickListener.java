/*
 * Click handler for an action group. It dispatches only the group's first item through the action
 * view, together with the view's current state mode, so an empty group cannot be clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.ActionView;

public final class ActionItemClickListener implements android.view.View.OnClickListener
{
	public ActionItemClickListener(ActionView actionView, ActionGroup group)
	{
		this.actionView = actionView;
		this.group = group;
	}
	
	public final void onClick(View view)
	{
		ActionView.dispatch(actionView, ActionView.getActivity(actionView), group.items.get(0), ActionView.getState(actionView).mode);
	}

	private ActionGroup group;
	private ActionView actionView;
}
