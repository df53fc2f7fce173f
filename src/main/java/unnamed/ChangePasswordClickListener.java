/*
 * Starts the password change on a background thread when the update button is tapped, so the
 * network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3440073.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	/**
	 * The layout that owns this listener, through which PasswordChangeTask reaches the activity.
	 */
	final ChangePasswordLayout owner;
	/**
	 * Read later by PasswordChangeTask, so the text used is what the field holds when the task
	 * runs.
	 */
	final EditText oldPasswordField;
    final EditText newPasswordField;
    
	ChangePasswordClickListener(final ChangePasswordLayout owner, final ChangePasswordActivity activity, 
			final EditText oldField, final EditText newField){
		this.owner = owner;
		this.oldPasswordField = oldField;
		this.newPasswordField = newField;
	}
    
    @Override
    public final void onClick(final View v) {
        new Thread(new PasswordChangeTask(this)).start();
    }

	
}
