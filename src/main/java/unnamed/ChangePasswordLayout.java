/*
 * Builds the change-password screen from its layout resource, wires the update button to a
 * listener that holds both password fields, and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.ChangePasswordActivity;
import cn.zhui.client3440073.R;

public final class ChangePasswordLayout extends RelativeLayout {
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(final ChangePasswordActivity activity, final Context context){
		super(context);
		this.activity=activity;
		// Inflating must come before the findViewById calls, which look only inside the views it
		// adds.
		inflate(context, R.layout.changepassword, this);
		final EditText oldPasswordField = (EditText)findViewById(R.id.OldPassword);
		final EditText newPasswordField = (EditText)findViewById(R.id.NewPassword);
		((TextView)findViewById(R.id.update)).setOnClickListener(new ChangePasswordClickListener(this,activity,oldPasswordField,newPasswordField));
		// The second header argument is null here, as in the other account screens.
		this.activity.setHeader(getResources().getString(R.string.change_password), null);	
	}
}
