/*
 * Builds the login screen from its layout resource, wires the login button to a listener that
 * holds the username and password fields, and sets the header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.LoginActivity;
import cn.zhui.client3440073.R;

public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity; 
	
	public LoginLayout(final LoginActivity activity, final Context context) {
		super(context);
		this.activity=activity;
		// Inflation adds the layout's views under this RelativeLayout, which the following lookups
		// depend on.
		inflate(context, R.layout.layout_login, this);
		final EditText usernameField = (EditText)findViewById(R.id.loginname);
		final EditText passwordField = (EditText)findViewById(R.id.passwd);
		((TextView)findViewById(R.id.button)).setOnClickListener(new LoginClickListener(this,activity,usernameField,passwordField));
		// The header shows the login string resource.
		this.activity.setHeader(getResources().getString(R.string.login), null);
	}
}
